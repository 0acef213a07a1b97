/*
 * Hosts registration in a shared container layout: initView sets the toolbar title and puts a new
 * RegisterFragment in the container, and start opens the screen from any Activity.
 */
package zennobex.com.lmsc.fuc.login_register.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class RegisterActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "注册");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new RegisterFragment())
                .commit();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
}
