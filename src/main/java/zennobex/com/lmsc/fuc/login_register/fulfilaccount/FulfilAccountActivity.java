/*
 * Opens the account-completion screen. start stores the phone number and sms code in the Intent
 * under the keys phone and code. initView sets the titled toolbar and places a
 * FulfilAccountFragment in the shared container, and that fragment reads those extras from the
 * activity's Intent.
 */
package zennobex.com.lmsc.fuc.login_register.fulfilaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class FulfilAccountActivity extends BaseActivity {

    public static void start(Activity c,String phone,String smsCode){
        Intent intent = new Intent(c, FulfilAccountActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("code",smsCode);
        c.startActivity(intent);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"完善账号");
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new FulfilAccountFragment()).commit();
    }
}
