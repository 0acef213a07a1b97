package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

// 更新用户的属地模块
public class AreaChangeModel extends BaseModel {
}
