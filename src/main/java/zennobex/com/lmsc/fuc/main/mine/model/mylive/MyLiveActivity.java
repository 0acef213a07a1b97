/*
 * Hosts the my-live screen: the activity inflates a shared layout, sets a toolbar titled 我的直播 and
 * places a new MyLiveFragment in its container.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class MyLiveActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "我的直播");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyLiveFragment()).commit();
    }

    /**
     * Launch helper; it needs a live Activity as the Context for the explicit intent.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, MyLiveActivity.class));
    }
}
