package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 解绑相关信息
 */

public class UnBindInfoModel extends BaseModel {
}
