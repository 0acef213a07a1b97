/*
 * Hosts the consumption history screen: it uses the shared activity_common layout, sets the
 * toolbar title and commits a new ConsumeHistoryFragment into R.id.container, which does all
 * loading and display.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.consume_history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class ConsumeHistoryActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "消费记录");
        // replace() puts a newly built fragment into the container each time initView runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ConsumeHistoryFragment()).commit();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ConsumeHistoryActivity.class));
    }
}
