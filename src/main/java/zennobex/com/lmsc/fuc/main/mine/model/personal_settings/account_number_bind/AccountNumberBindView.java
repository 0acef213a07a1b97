/*
 * Callback contract for the account-binding screen. The generic requestSuccess receives
 * BindInfoModel results, while WeChat bind and unbind outcomes get their own methods, chosen by
 * AccountNumberBindPresenter from the result's type.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public interface AccountNumberBindView extends BaseView<BindInfoModel> {
    /**
     * 微信绑定成功回调
     *
     * @param weiChatBindModel bindModel
     */
    void onWeiChatBindSuccess(WeiChatBindModel weiChatBindModel, BasePresenter.RequestMode requestMode);

    /**
     * 微信解绑成功
     */
    void onUnWeiChatBindSuccess(BaseModel model, BasePresenter.RequestMode requestMode);

}
