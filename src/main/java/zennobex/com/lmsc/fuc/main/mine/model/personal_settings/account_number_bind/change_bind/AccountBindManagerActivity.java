/*
 * Runs one screen in three modes chosen by the "type" extra. Mode 0 binds a new phone with an SMS
 * code and a password, mode 1 rebinds with a phone and code, and any other value unbinds the
 * original phone. Clicks validate the input and call AccountBindPresenter, whose results come back
 * through requestSuccess or onBindPhoneSuccess. A successful unbind relaunches this activity in
 * mode 1, and the tv_click link in modes other than 0 relaunches it in mode 0. The flow therefore
 * moves between modes by restarting itself, never by changing mType in place.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.register.SmsModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.UnBindInfoModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.StringUtil;

public class AccountBindManagerActivity extends BaseRequestActivity<AccountBindPresenter, BaseModel> implements AccountBindView {

    @BindView(R.id.bind_et_ph)
    EditText mBindEtPh;
    @BindView(R.id.bind_tv_sms)
    TextView mBindTvSms;
    @BindView(R.id.bind_et_code)
    EditText mBindEtCode;
    @BindView(R.id.bind_bt_submit)
    Button mBindBtSubmit;
    @BindView(R.id.rl_psw)
    RelativeLayout mRlPsw;
    @BindView(R.id.bind_et_psw)
    EditText mBindEtPsw;
    @BindView(R.id.tv_click)
    TextView mTvClick;
    @BindView(R.id.bind_tv_phone_tab)
    TextView mTvPhone;

    /**
     * Holds the trimmed phone number read on the last click; it is reread on each click and not
     * kept in sync with the field.
     */
    private String mPhone;
    private String mSmsCode;
    /**
     * Holds the SMS countdown subscription, set in onSubscribe and disposed either when the count
     * reaches zero or in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Seconds left on the countdown, computed as 60 minus the tick count.
     */
    private long restTime;
    /**
     * Mode read from the "type" extra; it is 0 when the extra is absent.
     */
    private int mType;

    @Override
    protected Object getChildView() {
        return R.layout.activity_account_bind_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, the bind-new-phone mode, in which the password row is shown.
        mType = getIntent().getIntExtra("type", 0);

        if (mType == 0) {
            setToolbar(true, "绑定新手机号");
            mRlPsw.setVisibility(View.VISIBLE);
        } else if (mType == 1) {
            setToolbar(true, "换绑手机号");
            mTvClick.setText("");
        }else {
            setToolbar(true, "解绑手机号");
            mTvPhone.setText("原手机号");
            mBindBtSubmit.setText("下一步");
            mTvClick.setText("手机号不可用");
        }

    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // A successful unbind goes straight to the rebind step by relaunching in mode 1, and
        // finish drops the old instance. Results of any other type are ignored here.
        if (baseModel instanceof UnBindInfoModel){

            Intent intent = new Intent(this, AccountBindManagerActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
            finish();
        }else if (baseModel instanceof SmsModel){
            showToast("验证码发送成功");

            // Ticks start at 0 immediately and then come every second. The label therefore reads
            // 60秒 first and reaches 0秒 on the 61st tick, 60 seconds later.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                      .observeOn(AndroidSchedulers.mainThread())
                      .map(new Function<Long, Long>() {
                          @Override
                          public Long apply(Long aLong) throws Exception {
                              return aLong;
                          }
                      })
                      .doOnSubscribe(new Consumer<Disposable>() {
                          @Override
                          public void accept(Disposable disposable) throws Exception {
                              // The SMS link is disabled as soon as the countdown subscribes,
                              // which blocks repeat code requests until the count ends.
                              mBindTvSms.setEnabled(false);
                          }
                      })
                      .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                      .subscribe(new Observer<Long>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                              mDisposable = d;
                          }

                          @Override
                          public void onNext(Long aLong) {
                              restTime = 60 - aLong;//倒计时剩余时间

                              mBindTvSms.setText(String.format(Locale.getDefault(), "%d秒", restTime));

                              // At zero the link is restored and the ticker stopped; without
                              // dispose, restTime would go negative on the next tick.
                              if (restTime == 0){
                                  mBindTvSms.setEnabled(true);
                                  mBindTvSms.setText("获取验证码");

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

        }
    }

    @Override
    protected boolean hasProgressStyle() {
        // Inverts the base class's default for this screen.
        return !super.hasProgressStyle();
    }

    @Override
    protected void onDestroy() {
        // Stays null until the first SMS code is sent.
        if (mDisposable != null){
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected AccountBindPresenter getChildPresenter() {
        return new AccountBindPresenter(this);
    }

    @OnClick({R.id.bind_tv_sms, R.id.bind_bt_submit,R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_tv_sms:

                mPhone = mBindEtPh.getText().toString().trim();

                // A code is requested only for a number that StringUtil.checkMobileNO accepts.
                if (!StringUtil.checkMobileNO(mPhone)) {
                    showToast("手机号码格式不正确");
                    return;
                }

                mPresenter.getCode(mPhone);
                break;
            case R.id.bind_bt_submit:

                mPhone = mBindEtPh.getText().toString().trim();
                mSmsCode = mBindEtCode.getText().toString().trim();

                if (!StringUtil.checkMobileNO(mPhone)) {
                    showToast("手机号码格式不正确");
                    return;
                }

                if (TextUtils.isEmpty(mSmsCode)) {
                    showToast("请输入验证码");
                    return;
                }

                // Mode 0 also requires a non-empty password and sends code, phone and password in
                // one map, while modes 1 and 2 send only the phone and code. Any other mode passes
                // validation and then does nothing.
                if (mType == 0){
                    String password = mBindEtPsw.getText().toString().trim();

                    if (TextUtils.isEmpty(password)) {
                        showToast("请输入您的密码");
                        return;
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("code", mSmsCode);
                    map.put("phone", mPhone);
                    map.put("password", password);

                    mPresenter.bindPhone(map);

                }else if (mType == 1){
                    mPresenter.newBindPhone(mPhone,mSmsCode);
                }else if (mType == 2){
                    mPresenter.unBindPhone(mPhone,mSmsCode);
                }

                break;
            case R.id.tv_click:

                // In mode 0 the link opens a RongIM private conversation. In any other mode it
                // relaunches this screen in mode 0 and closes the current one.
                if (mType == 0){
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,"88880941","客服");
                }else {
                    Intent intent = new Intent(this, AccountBindManagerActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onBindPhoneSuccess(PhoneBindModel phoneBindModel) {
        showToast("绑定成功");
        finish();
    }
}
