/*
 * Hosts the prepare-live screen: it sets a toolbar titled 开始直播 and puts a new PrepareLiveFragment
 * into the shared container layout.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * Hosts PrepareLiveFragment: announce a live or start one.
 */
public class PrepareLiveActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "开始直播");
        // Uses replace, not add, so when the activity is recreated the restored fragment is
        // swapped out for a fresh one rather than a second one being stacked on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new PrepareLiveFragment()).commit();
    }

    /**
     * Starts the screen with no extras, so the fragment gets nothing through the intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PrepareLiveActivity.class));
    }
}
