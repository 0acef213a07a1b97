/*
 * Binds the fragment's time TextView from the inflated view and clears it again in unbind. Binding
 * must happen before the fragment touches mTvTime.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.kno;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class KnoIncomeFragment_ViewBinding implements Unbinder {
    private KnoIncomeFragment target;

    public KnoIncomeFragment_ViewBinding(KnoIncomeFragment target, View source) {
        this.target = target;

        // Throws if the layout has no tv_time view of type TextView.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        KnoIncomeFragment target = this.target;
        // A second unbind fails instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
    }
}
