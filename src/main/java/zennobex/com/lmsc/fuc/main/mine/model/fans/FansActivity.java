/*
 * Hosts the fans list: it titles the toolbar, puts a new FansFragment into the shared container
 * layout and offers a static launcher.
 */
package zennobex.com.lmsc.fuc.main.mine.model.fans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class FansActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "粉丝");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FansFragment()).commit();
    }

    /**
     * Launches the screen without a t_user_id extra, so FansFragment falls back to "0", the
     * current user's own list.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, FansActivity.class));
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }
}
