/*
 * Connects LabelFragment's two LabelLayout fields to the views label_layout and label_layout2 in
 * the given root, and unbind clears them again.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.widget.LabelLayout;

public class LabelFragment_ViewBinding implements Unbinder {
    private LabelFragment target;

    @UiThread
    public LabelFragment_ViewBinding(LabelFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is absent or not a LabelLayout, and the quoted
        // field name appears in that error.
        target.mLabelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'mLabelLayout'", LabelLayout.class);
        target.mLabelLayout2 = Utils.findRequiredViewAsType(source, R.id.label_layout2, "field 'mLabelLayout2'", LabelLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabelLayout = null;
        target.mLabelLayout2 = null;
    }
}
