/*
 * Hosts the follow-list screen: it inflates a shared container layout, sets the toolbar title and
 * places a new FollowFragment in the container. start launches it with no extras, so the fragment
 * falls back to owner id "0".
 */
package zennobex.com.lmsc.fuc.main.mine.model.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class FollowActivity extends BaseActivity{
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"关注");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,new FollowFragment())
                .commit();
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context,FollowActivity.class);
        context.startActivity(intent);
    }
}
