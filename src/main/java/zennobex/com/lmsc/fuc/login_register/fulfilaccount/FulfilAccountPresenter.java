/*
 * Sends the account-completion request to the user service. When a UserModel comes back, it saves
 * the session and then notifies the fragment. Unlike ForgotPresenter it does not forward results
 * to requestSuccess. It casts the view to FulfilAccountFragment, so it works only with that view.
 */
package zennobex.com.lmsc.fuc.login_register.fulfilaccount;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.login_register.login.UserModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class FulfilAccountPresenter extends BaseChildPresenter<BaseView> {
    public FulfilAccountPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Other model types are ignored. The user, its id and its sign are stored before
        // onRegisterSuc runs, so the next screen and event listeners can read them.
        if (model instanceof UserModel){
            UserModel userModel = (UserModel) model;
            User user = userModel.getData();
            mDataManager.mSharedPreferenceUtil.setCurrentUser(user);
            mDataManager.mSharedPreferenceUtil.setUserId(user.getAuth().getUser_id());
            mDataManager.mSharedPreferenceUtil.updateSign(user.getAuth().getSign());
            ((FulfilAccountFragment)mBaseView).onRegisterSuc(userModel);
        }
    }

    public void fulfil(String phone,String smsCode,String account,String password){
        // The password is sent twice, filling both password arguments of the account call.
        Observable<UserModel> observaLoginModel = mDataManager.mUserService.account(phone,smsCode,account,password,password);
        requestData(BasePresenter.ProgressStyle.PROGRESS,observaLoginModel,BasePresenter.RequestMode.FIRST,true);
    }
}
