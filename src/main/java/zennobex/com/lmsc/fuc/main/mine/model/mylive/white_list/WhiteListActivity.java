/*
 * Hosts the white-list screen for one type and id pair. start() puts both values in the intent,
 * and WhiteListFragment, placed in the container here, reads them back from that intent. The
 * toolbar's "添加" action opens WhiteSearchActivity and passes the same pair along.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.search.WhiteSearchActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * 描述：白名单页面
 */
public class WhiteListActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "白名单", "添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WhiteListActivity.this, WhiteSearchActivity.class);
                // The type is forwarded under the same key, but the id goes out under "t_id"
                // rather than "id", so the search screen must read that key.
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("t_id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        });
        // The fragment takes its type and id from this activity's intent, so the activity must be
        // opened through start() or with the same extras.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new WhiteListFragment()).commit();
    }

    /**
     * Sets the two extras that initView and WhiteListFragment read; both may be null if the caller
     * passes null.
     */
    public static void start(Activity activity, String type, String id) {
        Intent intent = new Intent(activity, WhiteListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
