/*
 * Hosts MyControlFragment inside the shared activity_common layout, under a back-enabled toolbar
 * with the title string 我的场控. Other screens open it through start.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class MyControlActivity extends BaseActivity {


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,MyControlActivity.class));
    }

    // 获取子布局  setContentView
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"我的场控");
        // Using replace keeps exactly one fragment in the container, even if initView runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new MyControlFragment()).commit();
    }
}
