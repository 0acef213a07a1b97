/*
 * Sends the pay-password change request for PayPasswordActivity and forwards a successful response
 * straight to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.pay_password;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class PayPasswordPresenter extends BaseChildPresenter<BaseView> {
    public PayPasswordPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    /**
     * 提交支付密码
     */
    void commitPayPassword(String psw, String pswEdit, String changePswConfirm) {
        // The three values go into a parameter object built by RequestParamsManager, which becomes
        // the common service's request. It runs with the PROGRESS style in FIRST mode, and only
        // the success path is handled here.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.getCommitHeaderInfoUrl(new RequestParamsManager().getPayPasswordInfo(psw, pswEdit, changePswConfirm)), RequestMode.FIRST);
    }
}
