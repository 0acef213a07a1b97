package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 手机绑定结果
 */
public class PhoneBindModel extends BaseModel {
}
