/*
 * Hosts the security-question screen. It inflates the shared container layout and adds a toolbar
 * whose right-hand action opens the main screen straight away. It then places a SecurityFragment
 * into the container, and start() launches the screen from any activity.
 */
package zennobex.com.lmsc.fuc.login_register.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class SecurityActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "密保问题", "跳过", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SecurityActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SecurityFragment()).commit();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,SecurityActivity.class));
    }
}
