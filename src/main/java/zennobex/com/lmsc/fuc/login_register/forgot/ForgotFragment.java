/*
 * Drives the password reset: the user asks for an sms code, then submits the phone, code and a
 * repeated new password. ForgotFragment watches all four inputs to enable the submit button,
 * checks inputs again on each click, and sends the requests through ForgotPresenter. Both results
 * return to requestSuccess, which tells them apart by model type. An SmsModel starts a 60-second
 * resend countdown on the sms label; any other result closes the host activity.
 */
package zennobex.com.lmsc.fuc.login_register.forgot;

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
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.register.SmsModel;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.StringUtil;

public class ForgotFragment extends BaseFragment<ForgotPresenter,BaseModel> {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;

    /**
     * Trimmed copies of the inputs, read again on each click before validation.
     */
    private String mPhone;
    private String mSmsCode;
    private String mPassword;
    private String mPasswordAgain;

    /**
     * Seconds left in the resend countdown, running from 60 down to 0.
     */
    private long restTime;
    /**
     * Handle to the countdown subscription, kept so onNext can stop the timer when it reaches
     * zero.
     */
    private Disposable mDisposable;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // combineLatest emits only after each of the four streams has emitted once, and skip(1)
        // drops each field's initial value, so the button keeps its layout state until the user
        // has edited all four fields.
        Observable.combineLatest(RxTextView.textChanges(mEtPhone).skip(1), RxTextView.textChanges(mEtCode).skip(1),
                RxTextView.textChanges(mEtPassword).skip(1), RxTextView.textChanges(mEtPasswordAgain).skip(1),
                new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phone, CharSequence code, CharSequence pwd1, CharSequence pwd2) throws Exception {
                        // Example: a valid phone, code 123 and both passwords filled gives false
                        // because the code has 3 characters; code 1234 gives true. Password
                        // equality is checked only on submit.
                        if (TextUtils.isEmpty(phone) || !StringUtil.checkMobileNO(phone.toString()) ||  TextUtils.isEmpty(code) || code.length()<4 || TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)){
                            return false;
                        }else {
                            return true;
                        }
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mBtSubmit.setEnabled(aBoolean);
                    }
                });
    }

    @Override
    protected ForgotPresenter getChildPresenter() {
        return new ForgotPresenter(this);
    }

    /**
     * Any success model other than SmsModel is taken as the response to the reset request.
     */
    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        if (baseModel instanceof SmsModel){
            showToast("验证码发送成功");
            // interval(0, ...) emits 0 at once and then one value per second, so the label starts
            // at 60 without a one-second gap.
            Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return aLong;
                        }
                    })
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mTvSms.setEnabled(false);
                        }
                    })
                    .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mDisposable = disposable;
                        }
                        @Override
                        public void onNext(Long aLong) {
                            // Example: tick 0 shows 60秒 and tick 59 shows 1秒. Tick 60 gives 0,
                            // which restores the label and ends the timer after 61 emissions.
                            restTime = 60 - aLong;
                            mTvSms.setText(String.format(Locale.getDefault(),"%d秒",restTime));
                            if (restTime == 0){
                                mTvSms.setEnabled(true);
                                mTvSms.setText("获取验证码");
                                // Disposing here ends the interval, which would otherwise run
                                // without end.
                                mDisposable.dispose();
                            }
                        }
                        @Override
                        public void onError(Throwable throwable) {
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }else {
            showToast("修改密码成功");
            // Closes the host activity and returns to the screen that started ForgotActivity.
            mContext.finish();
        }
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_forgot;
    }

    @OnClick({R.id.tv_sms, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                // The sms request goes out only for a phone that passes checkMobileNO; the code
                // field is not needed yet.
                mPhone = mEtPhone.getText().toString().trim();
                if (!StringUtil.checkMobileNO(mPhone)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                mPresenter.sms(mPhone);
                break;
            case R.id.bt_submit:
                mPhone = mEtPhone.getText().toString().trim();
                mSmsCode = mEtCode.getText().toString().trim();
                mPassword = mEtPassword.getText().toString().trim();
                mPasswordAgain = mEtPasswordAgain.getText().toString().trim();
                if (!StringUtil.checkMobileNO(mPhone)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                // The code is not checked here; its minimum length of 4 is enforced only through
                // the submit button's enabled state.
                if (TextUtils.isEmpty(mPassword)){
                    showToast("请输入密码");
                    return;
                }

                // Compares the trimmed passwords, so inputs that differ only by surrounding spaces
                // count as equal.
                if (!mPassword.equals(mPasswordAgain)){
                    showToast("两次密码不一样");
                    return;
                }
                // Only the first password is passed; the presenter reuses it for both password
                // parameters.
                mPresenter.forgot(mPhone,mSmsCode,mPassword);
                break;
        }
    }
}
