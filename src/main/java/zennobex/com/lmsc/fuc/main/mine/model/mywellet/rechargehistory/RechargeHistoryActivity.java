/*
 * Hosts the recharge history list: it inflates the shared container layout, sets the toolbar with
 * true and a fixed title, and puts a new RechargeHistoryFragment into the container, while other
 * screens open it through the static start helper.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class RechargeHistoryActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "充值记录");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new RechargeHistoryFragment()).commit();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RechargeHistoryActivity.class));
    }
}
