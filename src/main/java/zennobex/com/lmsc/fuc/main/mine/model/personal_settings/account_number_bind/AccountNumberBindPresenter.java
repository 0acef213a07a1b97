/*
 * Issues the WeChat bind, WeChat unbind and bind-info requests for the account-binding screen, and
 * routes each result back to AccountNumberBindView by the result's model type. Each request method
 * builds an Observable from mCommonService and hands it to requestData. The success path of
 * requestData ends in onChildRequestSuccess, which picks the view callback.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind;

import io.reactivex.Observable;
import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class AccountNumberBindPresenter extends BaseChildPresenter<AccountNumberBindView> {

    public AccountNumberBindPresenter(AccountNumberBindView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel t, RequestMode requestMode) {
        // The order of checks matters. Any model that is neither a WeiChatBindModel nor a
        // BindInfoModel falls into the unbind callback, and the plain BaseModel returned by
        // unBindWeiChat takes that path.
        if (t instanceof WeiChatBindModel) {
            mBaseView.onWeiChatBindSuccess((WeiChatBindModel) t, requestMode);
        } else if (t instanceof BindInfoModel) {
            mBaseView.requestSuccess((BindInfoModel) t, requestMode);
        } else {
            mBaseView.onUnWeiChatBindSuccess(t, requestMode);
        }
    }

    /**
     * 请求绑定微信信息
     *
     * @param code  微信返回的账号code
     * @param phone 绑定的手机号
     */
    void requestBindWeiChat(String code, String phone) {
        Observable<WeiChatBindModel> bindWeiChatUrlObservable = mDataManager.mCommonService.getBindWeiChatUrl(code, phone);

        // Shows a progress indicator while the bind runs; the result arrives through
        // onWeiChatBindSuccess.
        requestData(ProgressStyle.PROGRESS, bindWeiChatUrlObservable, RequestMode.FIRST);
    }

    /**
     * 解绑微信
     */
    void unBindWeiChat() {
        Observable<BaseModel> bindWeiChatUrlObservable = mDataManager.mCommonService.unBindWeiChat("1");

        requestData(ProgressStyle.PROGRESS, bindWeiChatUrlObservable, RequestMode.FIRST);
    }

    /**
     * 查询绑定详情
     */
    void queryBindInfo() {
        Observable<BindInfoModel> queryBindInfoUrl = mDataManager.mCommonService.getQueryBindInfoUrl();

        // Unlike the bind and unbind calls, this query runs with no progress indicator.
        requestData(ProgressStyle.NONE, queryBindInfoUrl, RequestMode.FIRST);
    }
}
