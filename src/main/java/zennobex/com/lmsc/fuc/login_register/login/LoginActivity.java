/*
 * Checks the sign-in fields and starts WeChat authorisation, leaving requests and storage to
 * LoginPresenter. A WeChat code comes back on the app bus as a LoginThirdEvent and is passed to
 * the presenter. On a UserModel reply the screen posts LoginSuccessEvent but stays open; the
 * presenter calls onSignedIn after the chat token reply or a later error, and that sets the result
 * and finishes. mSignedInHere stops this screen's own event from closing it, and mFinished lets
 * only the first onSignedIn act.
 */
package zennobex.com.lmsc.fuc.login_register.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.forgot.ForgotActivity;
import zennobex.com.lmsc.fuc.login_register.register.RegisterActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.bus.AppBus;

/**
 * Sign-in: account (or phone) and password, or WeChat; links to register and forgot password.
 * Ends with RESULT_OK once the user is stored and the chat connection asked for.
 */
public class LoginActivity extends BaseRequestActivity<LoginPresenter, BaseModel> implements View.OnClickListener {

    private EditText mEtAccount;
    private EditText mEtPassword;
    private boolean mFinished;
    private boolean mSignedInHere;

    @Override
    protected Object getChildView() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter getChildPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected boolean hasProgressStyle() {
        return true;
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Callers may pass a title extra for the toolbar; a missing or empty one falls back to the
        // default title.
        String title = getIntent().getStringExtra("title");
        setToolbar(true, TextUtils.isEmpty(title) ? "登录" : title);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forgot).setOnClickListener(this);
        findViewById(R.id.tv_wechat).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Both fields are trimmed, so outer spaces in a password are dropped; an empty
                // field shows a toast and sends no request.
                String account = mEtAccount.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                hideInputManager();
                mPresenter.login(account, password);
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            case R.id.tv_forgot:
                ForgotActivity.start(this);
                break;
            case R.id.tv_wechat:
                IWXAPI api = ((MowApplication) MowApplication.getApplication()).getIWXAPI();
                // Without the API object or an installed WeChat app a toast is shown and no
                // authorisation request is sent.
                if (api == null || !api.isWXAppInstalled()) {
                    showToast("未安装微信");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "android1.0.0";
                api.sendReq(req);
                break;
        }
    }

    @Subscribe
    public void onLoginThird(LoginThirdEvent event) {
        // Only type 1 is acted on; a null event or any other type is ignored.
        if (event != null && event.getType() == 1) {
            mPresenter.loginWithWeChat(event.getCode());
        }
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        if (model instanceof UserModel) {
            showToast("登录成功");
            mSignedInHere = true;
            AppBus.getAppBus().post(new LoginSuccessEvent());
        }
    }

    /**
     * Signing up from here (register, then account) also signs the user in: this screen closes.
     */
    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        // The bus also delivers this screen's own post, which the flag skips so the presenter's
        // later onSignedIn does the closing; an event posted elsewhere, with no sign-in made here,
        // closes the screen at once.
        if (!mSignedInHere) {
            onSignedIn();
        }
    }

    public void onSignedIn() {
        // Both the presenter and the bus can reach this method, so a second call returns without
        // setting the result or finishing again.
        if (mFinished) {
            return;
        }
        mFinished = true;
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A rejected sign-in on this screen shows its message instead of opening another sign-in.
     */
    @Override
    public synchronized void tokenOut() {
    }
}
