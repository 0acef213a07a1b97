/*
 * Hosts the gold conversion screen: it sets a toolbar whose right action opens
 * GoldWithdrawHistoryActivity and puts a new AddGoldFragment into R.id.container, where the
 * balance load and the conversion request take place.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addgold;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.gold_withdraw_history.GoldWithdrawHistoryActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * 兑换金币 页面
 */

public class AddGoldActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common_right_action;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "转换余额", "转换记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoldWithdrawHistoryActivity.start(AddGoldActivity.this);
            }
        });
        // replace() swaps out whatever already sits in R.id.container, and commit() only schedules
        // the transaction, so the fragment's views are not ready when initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new AddGoldFragment()).commit();
    }

    /**
     * The screen is opened with plain startActivity, so no result comes back to the caller.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, AddGoldActivity.class);
        activity.startActivity(starter);
    }
}
