/*
 * Sends the SMS-code, bind, rebind and unbind requests for AccountBindManagerActivity and routes
 * each result to the view. Bind and rebind both yield a PhoneBindModel and go to
 * onBindPhoneSuccess. SMS and unbind results go to requestSuccess, where the activity tells
 * SmsModel apart from UnBindInfoModel.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind;

import java.util.Map;

import io.reactivex.Observable;
import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.login_register.register.SmsModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.UnBindInfoModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AccountBindPresenter extends BaseChildPresenter {

    public AccountBindPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel t, RequestMode requestMode) {
        // The cast requires mBaseView to implement AccountBindView; a plain BaseView would throw
        // ClassCastException when a PhoneBindModel arrives.
        if (t instanceof PhoneBindModel){
            ((AccountBindView)mBaseView).onBindPhoneSuccess((PhoneBindModel)t);
        }else {
            mBaseView.requestSuccess(t, requestMode);
        }
    }

    void getCode(String phone){
        // The code request passes a fixed first argument of 2 with the number from the input
        // field. On success, the activity's countdown starts.
        Observable<SmsModel> phoneObservable = mDataManager.mCommonService.sms(2, phone);

        requestData(ProgressStyle.PROGRESS,phoneObservable,RequestMode.FIRST);
    }


    void bindPhone(Map<String, String> map){
        Observable<PhoneBindModel> phoneBindModelObservable = mDataManager.mCommonService.bindPhone(map);

        requestData(ProgressStyle.PROGRESS,phoneBindModelObservable,RequestMode.FIRST);
    }

    void unBindPhone(String phone, String code){
        Observable<UnBindInfoModel> unBindPhoneObservable = mDataManager.mCommonService.unBindPhone(phone, code);

        requestData(ProgressStyle.PROGRESS,unBindPhoneObservable,RequestMode.FIRST);
    }

    void newBindPhone(String phone, String code){
        Observable<PhoneBindModel> newBindPhoneObservable = mDataManager.mCommonService.newBindPhone(phone, code);

        requestData(ProgressStyle.PROGRESS,newBindPhoneObservable,RequestMode.FIRST);
    }
}
