/*
 * Handles account switching. login stores the chosen account's phone, password and id, then sends
 * the login request. When a UserModel comes back, onChildRequestSuccess makes it the current user
 * in shared preferences, puts the refreshed user in the database in place of the old record, and
 * notifies the view. It then requests a chat token and binds the push registration id. A MainModel
 * response supplies the token used for RongIM.connect, whose outcomes are only logged.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_manager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.UserModel;
import zennobex.com.lmsc.fuc.main.MainModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AccountManagerPresenter extends BaseChildPresenter<BaseView> {
    /**
     * These fields hold values between login and its response, and the response handler copies
     * them onto the returned user.
     */
    private String phone;
    private String password;
    private String userId;
    public AccountManagerPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode requestMode) {
            if(baseModel instanceof UserModel){
                UserModel userModel = (UserModel) baseModel;
                User user = userModel.getData();
                mDataManager.mSharedPreferenceUtil.setCurrentUser(user);
                // The user id and sign come from the response's auth part, not from the values
                // sent.
                mDataManager.mSharedPreferenceUtil.setUserId(user.getAuth().getUser_id());
                mDataManager.mSharedPreferenceUtil.updateSign(user.getAuth().getSign());
                user.setUser_id(user.getAuth().getUser_id());
                user.setPhone(phone);
                user.setPassword(password);
                // The record is deleted under the id the row had before the new user is added, so
                // the database holds the refreshed user instead of the old entry.
                mDataManager.mUserDataBase.deleteUser(userId);
                mDataManager.mUserDataBase.addUser(user);
                // The view is notified before the follow-up token and bind requests go out.
                mBaseView.requestSuccess(baseModel,requestMode);
                getToken();
                bind();
            }
        // This is a separate check, not an else branch; its data carries the token that is passed
        // to RongIM.connect.
        if(baseModel instanceof MainModel){
            MainModel userModel = (MainModel) baseModel;
            RongIM.connect(userModel.getData().getToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.i(" Token 错误");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtils.i( " 聊天链接成功");

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.i(" 聊天链接失败");
                }
            });
        }


    }

    void login(String phone, String password, String userId){
        this.phone = phone;
        this.password = password;
        this.userId = userId;
        // Only the login shows progress; getToken and bind use ProgressStyle.NONE.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.login(phone, password), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 获取融云连接TOKEN
     */
    public void getToken() {
        requestData(BasePresenter.ProgressStyle.NONE,
                mDataManager.mKnowledgeService.token(),
                BasePresenter.RequestMode.FIRST);
    }


    public void bind() {
        // Sends this install's JPush registration id to the server.
        requestData(BasePresenter.ProgressStyle.NONE,
                mDataManager.mKnowledgeService.bind_device_uuid(JPushInterface.getRegistrationID(MowApplication.getApplication())),
                BasePresenter.RequestMode.FIRST);
    }

}
