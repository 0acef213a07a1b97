/*
 * Screen that shows AuthenticationFragment inside the common container layout. start() launches it
 * with an anchor status string in the "anchor_status" extra.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class AuthenticationActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "个人认证");
        // No back stack entry is added, so Back leaves the activity instead of popping the
        // fragment.
        replaceFragment(new AuthenticationFragment(), R.id.container, false);
    }

    /**
     * Replaces whatever fragment is in frameId. With addToBackStack true, Back restores the
     * previous fragment.
     */
    public void replaceFragment(Fragment fragment, int frameId, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(frameId, fragment);
        if (addToBackStack) {  // 保存之前的fragment
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static void start(Activity activity,String anchorStatus) {
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        intent.putExtra("anchor_status",anchorStatus);
        activity.startActivity(intent);
    }
}
