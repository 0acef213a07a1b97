/*
 * Hosts the screen for adding controls: it inflates the shared activity_common layout, sets the
 * toolbar and places an AddControlFragment in R.id.container.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class AddControlActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "添加场控");
        // replace rather than add, so the container holds this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new AddControlFragment()).commit();
    }

    /**
     * Entry point for other screens: it needs only the calling Activity and passes no extras.
     */
    public static void start(Activity from) {
        from.startActivity(new Intent(from, AddControlActivity.class));
    }
}
