/*
 * Hosts MyIntegrationFragment in the shared activity_common layout under a "我的积分" toolbar. start
 * passes the caller's point balance as the "point" extra, and the fragment reads it back from this
 * activity's intent.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * 我的钱包中的我的积分Activity
 */

public class MyIntegrationActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "我的积分");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MyIntegrationFragment())
                .commit();
    }

    /**
     * The point string is put into the intent unchanged, and the fragment later shows it as plain
     * text.
     */
    public static void start(Activity activity, String point) {
        Intent intent = new Intent(activity, MyIntegrationActivity.class);
        intent.putExtra("point", point);
        activity.startActivity(intent);
    }
}
