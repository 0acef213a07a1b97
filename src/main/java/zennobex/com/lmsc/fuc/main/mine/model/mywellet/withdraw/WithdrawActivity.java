/*
 * Hosts the withdrawal screen by putting a new WithdrawFragment into the shared container layout;
 * start passes the chosen bank account id as a string extra.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class WithdrawActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "余额提现");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new WithdrawFragment()).commit();
    }

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        // The key has to match what WithdrawFragment reads in initView; a null or empty id leaves
        // that fragment's id at 0.
        intent.putExtra("user_bank_id", id);
        activity.startActivity(intent);
    }
}
