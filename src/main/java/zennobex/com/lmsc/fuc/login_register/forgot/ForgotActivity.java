/*
 * Hosts the password-reset screen. start launches it from any Activity, getChildView supplies the
 * shared container layout, and initView sets the titled toolbar and places a new ForgotFragment
 * into R.id.container.
 */
package zennobex.com.lmsc.fuc.login_register.forgot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class ForgotActivity extends BaseActivity {

    public static void start(Activity c){
        c.startActivity(new Intent(c,ForgotActivity.class));
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"忘记密码");
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new ForgotFragment()).commit();
    }
}
