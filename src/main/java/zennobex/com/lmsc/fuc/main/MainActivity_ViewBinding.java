/*
 * Binds the activity's tab host view from the layout into MainActivity's field and clears it on
 * unbind. The one-argument constructor searches under the window's decor view. A second unbind
 * finds the target already null and throws.
 */
package zennobex.com.lmsc.fuc.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.manager.FragmentTabHostManager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mMainTabHost = Utils.findRequiredViewAsType(source, R.id.main_tab_host, "field 'mMainTabHost'", FragmentTabHostManager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainTabHost = null;
    }
}
