/*
 * Opens the points-history screen. The static start method launches the activity from another
 * Activity. initView shows the toolbar with back navigation and a title. It then places an
 * IntegrationHistoryFragment into the shared container layout, and that fragment does the list
 * work.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.integrationhistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class IntegrationHistoryActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle state) {
        //显示actionBar,显示title
        setToolbar(true, "积分记录");
        // Using replace rather than add means that if initView runs again, the container still
        // holds one fragment and not a stacked copy.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new IntegrationHistoryFragment()).commit();
    }


    /**
     * @description:跳转
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IntegrationHistoryActivity.class));
    }
}
