/*
 * Screen with a titled toolbar that hosts MyGoldFragment in the shared activity_common container;
 * start opens it from any activity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class MyGoldActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "我的礼物");
        // Runs on each initView and swaps in a new MyGoldFragment, replacing whatever the
        // container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyGoldFragment()).commit();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyGoldActivity.class);
        activity.startActivity(intent);
    }
}
