/*
 * Hosts the gold conversion history screen: it uses the shared activity_common layout, sets the
 * toolbar title and commits a new GoldWithdrawHistoryFragment into R.id.container, which loads and
 * shows the records.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.gold_withdraw_history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class GoldWithdrawHistoryActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "转换记录");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new GoldWithdrawHistoryFragment()).commit();
    }

    /**
     * Opens the screen from an Activity with an explicit Intent that carries no extras.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, GoldWithdrawHistoryActivity.class));
    }
}
