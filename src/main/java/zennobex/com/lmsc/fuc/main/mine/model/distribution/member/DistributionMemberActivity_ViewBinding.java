/*
 * Binds the member screen's add button so that a tap calls the activity's no-argument
 * onViewClicked, and removes that listener on unbind, which may run only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class DistributionMemberActivity_ViewBinding implements Unbinder {
    private DistributionMemberActivity target;

    /**
     * Kept only so unbind can detach the listener.
     */
    private View viewMemberAdd;

    public DistributionMemberActivity_ViewBinding(DistributionMemberActivity target) {
        // Looks the button up anywhere in the activity's window, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionMemberActivity_ViewBinding(final DistributionMemberActivity target, View source) {
        this.target = target;


        // Throws at bind time if the layout has no view with this id.
        viewMemberAdd = Utils.findRequiredView(source, R.id.tv_distribution_member_add, "method 'onViewClicked'");
        viewMemberAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewMemberAdd.setOnClickListener(null);
        viewMemberAdd = null;
    }
}
