/*
 * Hosts CollectFragment in the shared container layout under a "收藏" toolbar; start opens it from
 * any Activity without extras.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class CollectActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "收藏");
        // replace puts a single CollectFragment in the container, swapping out whatever was there
        // before.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new CollectFragment())
                .commit();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CollectActivity.class);
        activity.startActivity(intent);
    }
}
