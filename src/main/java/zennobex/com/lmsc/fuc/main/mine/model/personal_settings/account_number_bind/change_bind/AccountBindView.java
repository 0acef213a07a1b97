/*
 * Adds a dedicated callback for a completed phone bind or rebind to the generic BaseView contract.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public interface AccountBindView extends BaseView<BaseModel> {
    void onBindPhoneSuccess(PhoneBindModel phoneBindModel);
}
