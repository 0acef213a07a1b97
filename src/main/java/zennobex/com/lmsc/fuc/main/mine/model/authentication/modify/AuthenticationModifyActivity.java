/*
 * Shows AuthenticationModifyFragment inside the shared common layout under a toolbar titled for
 * personal authentication, and start() launches it from any activity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class AuthenticationModifyActivity extends BaseActivity {
    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"个人认证");
        // false keeps the first fragment off the back stack, so Back leaves the activity instead
        // of showing an empty container.
        replaceFragment(new AuthenticationModifyFragment(),R.id.container,false);
    }

    /**
     * Swaps out whatever fragment occupies container id; when addToBackStack is true, Back returns
     * to the previous fragment.
     */
    public void replaceFragment(Fragment fragment, int id, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction().replace(id, fragment);
        if (addToBackStack){
            transaction.addToBackStack(null);
        }
        // commit() schedules the change rather than running it at once, and it throws
        // IllegalStateException if called after the activity state is saved.
        transaction.commit();
    }

    public static void start(Activity activity){
        Intent intent = new Intent(activity,AuthenticationModifyActivity.class);
        activity.startActivity(intent);
    }

}
