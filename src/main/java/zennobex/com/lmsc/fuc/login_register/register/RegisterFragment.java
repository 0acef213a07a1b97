/*
 * Drives the registration form. It checks the fields as they change to enable the submit button,
 * and on a click it asks the presenter for an SMS code or to create the account. The presenter
 * calls back into requestSuccess with each parsed result. An SmsModel starts a 60-second resend
 * countdown on the code button, and a UserModel announces the login on the app bus and opens
 * SecurityActivity. Phone, code and passwords are read from the views at click time, and the last
 * phone and code are kept in fields.
 */
package zennobex.com.lmsc.fuc.login_register.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginSuccessEvent;
import zennobex.com.lmsc.fuc.login_register.login.UserModel;
import zennobex.com.lmsc.fuc.login_register.security.SecurityActivity;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.WebViewActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.lib.common.utils.StringUtil;

public class RegisterFragment extends BaseFragment<RegisterPresenter, BaseModel> {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    /**
     * Last phone and code read on a click; mPhone is set both by the code button and by submit.
     */
    private String mPhone, mSmsCode;
    /**
     * Handle to the running countdown, set in onSubscribe so that onNext can stop it when it
     * reaches zero.
     */
    private Disposable mDisposable;
    /**
     * Seconds left in the countdown, from 60 down to 0.
     */
    private long restTime;

    @Override
    protected boolean hasChildProgress() {
        return true;
    }


    @Override
    protected RegisterPresenter getChildPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_register;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        if (baseModel instanceof SmsModel) {
            // interval emits 0, 1, 2 and so on, the first at once and then one each second, on a
            // background scheduler, so observeOn moves the label updates to the main thread.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(aLong -> aLong)
                    .doOnSubscribe(disposable -> {
                        // The code button is disabled as soon as the countdown subscribes, so it
                        // cannot be tapped again while the countdown runs.
                        mTvSms.setEnabled(false);
                    })
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(Long value) {
                            // Tick 0 shows 60秒 and tick 60 gives 0, so the label counts from 60 to
                            // 0 over 60 seconds before it resets.
                            restTime = 60 - value;
                            mTvSms.setText(String.format(Locale.getDefault(), "%d秒", restTime));
                            if (restTime == 0) {
                                mTvSms.setEnabled(true);
                                mTvSms.setText("获取验证码");
                                // Disposing stops the interval; without it the ticks would go on
                                // and restTime would turn negative.
                                mDisposable.dispose();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else if (baseModel instanceof UserModel) {
            // Other screens are told of the login through the app bus before the security step
            // opens.
            AppBus.getAppBus().post(new LoginSuccessEvent());
            SecurityActivity.start(mContext);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Each textChanges stream emits the current text when it is subscribed; skip(1) drops that
        // value. So combineLatest emits only after all four fields have been edited at least once,
        // and until then the button keeps its layout state.
        Observable.combineLatest(RxTextView.textChanges(mEtPhone).skip(1),
                RxTextView.textChanges(mEtCode).skip(1),
                RxTextView.textChanges(mEtPassword).skip(1),
                RxTextView.textChanges(mEtPasswordAgain).skip(1),
                new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phone, CharSequence code, CharSequence password, CharSequence again) throws Exception {
                        // The result is true only when the phone passes checkMobileNO, the code
                        // has at least four characters and both password fields are non-empty. For
                        // example, a valid phone with code 123 gives false. Whether the two
                        // passwords match is checked only on submit.
                        if (TextUtils.isEmpty(phone) || !StringUtil.checkMobileNO(phone.toString())) {
                            return false;
                        } else if (TextUtils.isEmpty(code) || code.length() < 4) {
                            return false;
                        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(again)) {
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Submit is enabled exactly when the latest values pass the checks above.
                        mBtSubmit.setEnabled(aBoolean);
                    }
                });

        mTvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, WebViewActivity.class);
                it.putExtra("type", "protocol");
                startActivity(it);
            }
        });
    }

    @OnClick({R.id.tv_sms, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                mPhone = mEtPhone.getText().toString().trim();
                // The SMS request goes out only for a phone that passes checkMobileNO; otherwise a
                // toast reports the bad format and nothing is sent.
                if (StringUtil.checkMobileNO(mPhone)) {
                    mPresenter.sms(mPhone);
                } else {
                    showToast("手机号码格式不正确");
                }
                break;
            case R.id.bt_submit:
                mPhone = mEtPhone.getText().toString().trim();
                mSmsCode = mEtCode.getText().toString().trim();
                //虽然已经监听输入，但是仍然需要再次验证
                if (!StringUtil.checkMobileNO(mPhone)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                String password = mEtPassword.getText().toString().trim();
                String confirm_password = mEtPasswordAgain.getText().toString().trim();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm_password)) {
                    showToast("密码不能为空");
                    return;
                }
                // The trimmed values are compared, so passwords that differ only in leading or
                // trailing spaces count as equal.
                if (!password.equals(confirm_password)) {
                    showToast("两次密码不匹配");
                    return;
                }
                // The phone number is passed both as the phone and as the uuid argument.
                mPresenter.fulfil(mPhone, mSmsCode, mPhone, password);
                break;
        }
    }
}
