/*
 * Drives sign-in in two rounds. login or loginWithWeChat asks for a UserModel; its reply saves id,
 * sign and user to preferences, replaces the user in the local user database, tells the view, then
 * sends the push registration id through bind and asks for the chat token through getToken. The
 * MainModel token reply connects the chat client and closes the view through onSignedIn. mSignedIn
 * marks that the first round succeeded, so customRequestError can still close the view when a
 * second-round request fails.
 */
package zennobex.com.lmsc.fuc.login_register.login;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.MainModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Signs in with account and password or with a WeChat code, stores the user as registering does,
 * then binds the push device and connects the chat with the token.
 */
public class LoginPresenter extends BaseChildPresenter<LoginActivity> {

    private String mAccount;
    private String mPassword;
    private boolean mSignedIn;

    public LoginPresenter(LoginActivity view) {
        super(view);
    }

    public void login(String account, String password) {
        // Kept for the reply handler, which copies them onto the stored user; the WeChat path
        // clears them so an earlier password is not copied.
        mAccount = account;
        mPassword = password;
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.login(account, password), BasePresenter.RequestMode.FIRST);
    }

    public void loginWithWeChat(String code) {
        mAccount = null;
        mPassword = null;
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.loginWithWeChat(code), BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        if (baseModel instanceof UserModel) {
            User user = ((UserModel) baseModel).getData();
            mDataManager.mSharedPreferenceUtil.setCurrentUser(user);
            // Id and sign are saved before bind and getToken run, so those requests can carry them
            // through the app's interceptor, which reads the same preferences.
            mDataManager.mSharedPreferenceUtil.setUserId(user.getAuth().getUser_id());
            mDataManager.mSharedPreferenceUtil.updateSign(user.getAuth().getSign());
            user.setUser_id(user.getAuth().getUser_id());
            if (mAccount != null) {
                user.setPhone(mAccount);
                user.setPassword(mPassword);
            }
            // The entry for this id is removed before the user is added, so a repeat sign-in
            // leaves one entry for the user.
            mDataManager.mUserDataBase.deleteUser(user.getUser_id());
            mDataManager.mUserDataBase.addUser(user);
            mSignedIn = true;
            mBaseView.requestSuccess(baseModel, requestMode);
            bind();
            getToken();
        } else if (baseModel instanceof MainModel) {
            // The connect outcome is only logged; onSignedIn runs right after the call without
            // waiting for it.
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
            mBaseView.onSignedIn();
        }
    }

    /**
     * Once signed in, a failed token or device request still ends the sign-in.
     */
    @Override
    protected void customRequestError() {
        super.customRequestError();
        // Until the first reply succeeds mSignedIn is false, so a failed sign-in gets only the
        // base error handling and does not close the screen here.
        if (mSignedIn) {
            mBaseView.onSignedIn();
        }
    }

    private void getToken() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.token(), BasePresenter.RequestMode.FIRST);
    }

    private void bind() {
        String id = JPushInterface.getRegistrationID(MowApplication.getApplication());
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.bind_device_uuid(id), BasePresenter.RequestMode.FIRST);
    }
}
