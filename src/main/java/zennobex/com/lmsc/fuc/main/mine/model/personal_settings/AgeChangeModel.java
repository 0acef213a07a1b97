package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseDataModel;

// 更新用户年龄(生日)的返回model
public class AgeChangeModel extends BaseDataModel {
}
