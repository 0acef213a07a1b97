/*
 * Runs the change-password screen: the toolbar's action text triggers a local check of the three
 * inputs, and only then does the presenter send the request. When the presenter reports success
 * through requestSuccess, the screen shows a toast and closes.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.change_password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class ChangePasswordActivity extends BaseSwipeRequestActivity<ChangePasswordPresenter, BaseModel> {
    @BindView(R.id.et_change_psw_old)
    EditText mEtOld;
    @BindView(R.id.et_change_psw_new)
    EditText mEtNew;
    @BindView(R.id.et_change_psw_new_again)
    EditText mEtNewAgain;

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode){
        showToast("密码修改成功");
        finish();
    }

    @Override
    protected ChangePasswordPresenter getChildPresenter(){
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected boolean hasProgressStyle(){
        // Returns the opposite of the base default, whatever that is, so changing the base value
        // flips this screen too.
        return !super.hasProgressStyle();
    }

    @Override
    protected Object getChildView(){
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState){
        setToolbar(true, getString(R.string.change_password), getString(R.string.change_password_finish), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitChangePassword();
            }
        });
    }
    private void commitChangePassword(){
        // Values are trimmed before the checks, so an entry of three spaces becomes an empty
        // string and gets the same toast as a blank field.
        String old = mEtOld.getText().toString().trim();
        String newPassword = mEtNew.getText().toString().trim();
        String newAgain = mEtNewAgain.getText().toString().trim();
        if(TextUtils.isEmpty(old)){
            showToast("请输入旧密码");
        }else if(TextUtils.isEmpty(newPassword)){
            showToast("请输入新密码");
        }else if(TextUtils.isEmpty(newAgain)){
            showToast("请再次输入新密码");
        }else {
            // Reached only when all three trimmed values are non-empty; otherwise only the first
            // empty field, in the order old, new, repeat, gets a toast.
            mPresenter.commitChangePassword("password",old,newPassword,newAgain);
        }
    }
}
