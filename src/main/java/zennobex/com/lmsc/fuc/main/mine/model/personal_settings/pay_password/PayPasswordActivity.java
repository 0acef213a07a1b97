/*
 * Screen where the user enters a pay password and a confirmation and submits them. The toolbar's
 * right-hand action runs commitPayPassword, which checks that both fields are non-empty and then
 * hands them to PayPasswordPresenter. A successful response comes back through requestSuccess,
 * which shows a toast and closes the screen. The two EditText fields are filled in by the view
 * binding before initView sets up the toolbar.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.pay_password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class PayPasswordActivity extends BaseSwipeRequestActivity<PayPasswordPresenter, BaseModel> {
    @BindView(R.id.et_pay_psw_edit)
    EditText mPayPswEdit;
    @BindView(R.id.et_change_psw_confirm)
    EditText mChangePswConfirm;


    @Override
    protected Object getChildView() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected boolean hasProgressStyle() {
        // Inverts whatever the base class reports, so this screen uses the opposite progress
        // behaviour from the default.
        return !super.hasProgressStyle();
    }

    @Override
    protected PayPasswordPresenter getChildPresenter() {
        return new PayPasswordPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, getString(R.string.pay_password), getString(R.string.change_password_finish), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitPayPassword();
            }
        });
    }

    private void commitPayPassword() {
        // Both values are trimmed first, so input made only of spaces counts as empty and is
        // rejected below.
        String payPswEdit = mPayPswEdit.getText().toString().trim();
        String changePswConfirm = mChangePswConfirm.getText().toString().trim();

        if (TextUtils.isEmpty(payPswEdit)) {
            showToast("请输入支付密码");
            return;
        }
        if (TextUtils.isEmpty(changePswConfirm)) {
            showToast("请再次确认密码");
            return;
        }
        // The first argument is the fixed key "pay_password". The presenter puts all three values
        // into the request parameters.
        mPresenter.commitPayPassword("pay_password", payPswEdit, changePswConfirm);
    }


    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        showToast("支付密码修改成功");
        finish();
    }


}
