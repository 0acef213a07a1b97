package zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 场控相关
 */
public class AddControlModel extends BaseModel {
}
