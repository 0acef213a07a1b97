package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of getRedPackeInfo: status and message only.
 */
public class RedPackeInfoModel extends BaseModel {
}
