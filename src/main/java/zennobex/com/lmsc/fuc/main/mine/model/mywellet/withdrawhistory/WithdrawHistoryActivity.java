/*
 * Hosts the withdrawal history screen: it sets the toolbar title and places a new
 * WithdrawHistoryFragment into the container of the shared activity_common layout, which does all
 * the listing.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class WithdrawHistoryActivity extends BaseActivity {


    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"提现记录");
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new WithdrawHistoryFragment()).commit();
    }

    /**
     * Starts this screen from any activity; no extras are passed.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,WithdrawHistoryActivity.class));
    }
}
