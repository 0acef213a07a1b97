/*
 * Binds and clears SummaryFragment's mLinearLayout: the constructor looks it up in the source
 * view, and unbind nulls it and forgets the target.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.summary;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SummaryFragment_ViewBinding implements Unbinder {
    private SummaryFragment target;

    public SummaryFragment_ViewBinding(SummaryFragment target, View source) {
        this.target = target;

        // This fails with an exception if the layout lacks R.id.linearLayout or that view is not a
        // LinearLayout.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SummaryFragment target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;
    }
}
