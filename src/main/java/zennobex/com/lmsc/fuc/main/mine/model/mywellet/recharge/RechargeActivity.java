/*
 * Hosts the recharge screen. It sets up a toolbar whose right-hand action opens the recharge
 * history, and places a RechargeFragment into the container of the common layout.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory.RechargeHistoryActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * 类的描述：充值界面
 */
public class RechargeActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "充值", "充值记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeHistoryActivity.start(RechargeActivity.this);
            }
        });

        // The fragment is swapped into R.id.container on each initView, replacing any fragment
        // already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                new RechargeFragment()).commit();
    }

    /**
     * Starts this screen from any activity; no extras are passed.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(intent);
    }
}
