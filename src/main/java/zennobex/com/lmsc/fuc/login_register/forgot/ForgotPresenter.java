/*
 * Issues the sms and password-reset requests for ForgotFragment through the common service, both
 * with the progress style and FIRST mode. Every success is passed straight to the view's
 * requestSuccess, which tells the two results apart by model type.
 */
package zennobex.com.lmsc.fuc.login_register.forgot;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class ForgotPresenter extends BaseChildPresenter<BaseView> {
    public ForgotPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model,requestMode);
    }

    public void sms(String phone){
        requestData(BasePresenter.ProgressStyle.PROGRESS,mDataManager.mCommonService.sms(1, phone),BasePresenter.RequestMode.FIRST);
    }

    public void forgot(String phone,String code,String pwd1){
        // The new password fills both password arguments of the reset call.
        Observable<BaseModel> observable = mDataManager.mCommonService.forgot(phone,code,pwd1,pwd1);
        requestData(BasePresenter.ProgressStyle.PROGRESS,observable,BasePresenter.RequestMode.FIRST);
    }
}
