/*
 * Opens a screen with a toolbar titled 草稿箱 and fills its container with a new DraftsFragment.
 * start launches it from an activity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.drafts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class DraftsActivity extends BaseActivity {


    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "草稿箱");
        // replace swaps out whatever fragment already sits in R.id.container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new DraftsFragment()).commit();
    }
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DraftsActivity.class));
    }
}
