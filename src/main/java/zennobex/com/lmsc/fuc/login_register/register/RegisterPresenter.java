/*
 * Issues the registration screen's network requests and handles each result before passing it on
 * to RegisterFragment. When account creation returns a UserModel, the user, its id and its sign
 * are saved to shared preferences and the user database. Two follow-up requests then bind the push
 * registration id and fetch a token. A MainModel result carries a token that is used to connect
 * RongIM.
 */
package zennobex.com.lmsc.fuc.login_register.register;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.UserModel;
import zennobex.com.lmsc.fuc.main.MainModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class RegisterPresenter extends BaseChildPresenter<RegisterFragment> {

    public RegisterPresenter(RegisterFragment iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        if (baseModel instanceof UserModel) {
            User user = ((UserModel) baseModel).getData();
            mDataManager.mSharedPreferenceUtil.setCurrentUser(user);
            mDataManager.mSharedPreferenceUtil.setUserId(user.getAuth().getUser_id());
            mDataManager.mSharedPreferenceUtil.updateSign(user.getAuth().getSign());
            // The id is copied from auth onto the user itself before the user is added to the
            // database, so the stored record carries it.
            user.setUser_id(user.getAuth().getUser_id());
            mDataManager.mUserDataBase.addUser(user);
            // Both follow-ups pass ProgressStyle.NONE, unlike the form requests, which use
            // PROGRESS.
            bind();
            getToken();
        }
        // Every result reaches the fragment, UserModel included once it has been stored; the
        // fragment acts only on SmsModel and UserModel.
        mBaseView.requestSuccess(baseModel, requestMode);
        if (baseModel instanceof MainModel) {
            // The callbacks only log the outcome; a bad token or a failed connection is not
            // reported to the view.
            RongIM.connect(((MainModel) baseModel).getData().getToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.i(" Token 错误");
                }

                @Override
                public void onSuccess(String userId) {
                    LogUtils.i(" 聊天链接成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.i(" 聊天链接失败");
                }
            });
        }
    }

    public void getToken() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.token(), BasePresenter.RequestMode.FIRST);
    }

    public void bind() {
        // Reads the push registration id from JPush using the application context, then sends it
        // with bind_device_uuid.
        String id = JPushInterface.getRegistrationID(MowApplication.getApplication());
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.bind_device_uuid(id), BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void customRequestError() {
        super.customRequestError();
    }


    public void sms(String phone) {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.sms(0, phone), BasePresenter.RequestMode.FIRST);
    }

    public void register(String phone, String code) {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.register(phone, code), BasePresenter.RequestMode.FIRST);
    }

    public void fulfil(String phone, String code, String uuid, String password) {
        // The password is passed for both of the last two arguments of account.
        Observable<UserModel> observable = mDataManager.mUserService.account(phone, code, uuid, password, password);
        requestData(BasePresenter.ProgressStyle.PROGRESS, observable, BasePresenter.RequestMode.FIRST, true);
    }
}
