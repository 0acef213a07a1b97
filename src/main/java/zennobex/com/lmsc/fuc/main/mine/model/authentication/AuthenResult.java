package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 申请认证 返回结果
 */
public class AuthenResult extends BaseModel {

}
