/*
 * Collects an account name and a repeated password and checks them locally. It sends them to
 * FulfilAccountPresenter along with the phone and sms code taken from the host Intent. On success
 * the presenter stores the user and calls onRegisterSuc, which posts LoginSuccessEvent on the app
 * bus and opens SecurityActivity. requestSuccess is empty because that path does not pass through
 * it.
 */
package zennobex.com.lmsc.fuc.login_register.fulfilaccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginSuccessEvent;
import zennobex.com.lmsc.fuc.login_register.login.UserModel;
import zennobex.com.lmsc.fuc.login_register.security.SecurityActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.bus.AppBus;

public class FulfilAccountFragment extends BaseFragment<FulfilAccountPresenter,BaseModel> {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.ll_fulfil)
    LinearLayout mLlFulfil;
    @BindView(R.id.sv_fulfil)
    ScrollView mSvFulfil;

    /**
     * Filled from the host Intent in initData. Without those extras they stay null and are sent as
     * null.
     */
    private String mPhone;
    private String mCode;

    private String mAccount;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        super.initData();
        mPhone = getActivity().getIntent().getStringExtra("phone");
        mCode = getActivity().getIntent().getStringExtra("code");
    }

    @Override
    protected FulfilAccountPresenter getChildPresenter() {
        return new FulfilAccountPresenter(this);
    }

    /**
     * Called by FulfilAccountPresenter after the user, id and sign are saved, so LoginSuccessEvent
     * listeners and SecurityActivity find a stored session.
     */
    public void onRegisterSuc(UserModel userModel){
        AppBus.getAppBus().post(new LoginSuccessEvent());
        SecurityActivity.start(mContext);
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_fulfil_account;
    }


    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                fulfil();
                break;
        }
    }

    private void fulfil(){
        mAccount = mEtAccount.getText().toString().trim();
        String pwd1 = mEtPassword.getText().toString().trim();
        String pwd2 = mEtPasswordAgain.getText().toString().trim();
        // Checks run in order: empty account, either password empty, then mismatch. The first
        // failing check shows its toast, and nothing is sent.
        if (TextUtils.isEmpty(mAccount)){
            showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)){
            showToast("密码不能为空");
            return;
        }
        if (!pwd1.equals(pwd2)){
            showToast("两次密码不匹配");
            return;
        }
        // Only pwd1 is passed; the presenter repeats it for the second password parameter.
        mPresenter.fulfil(mPhone,mCode,mAccount,pwd1);
    }
}
