/*
 * Connects the knowledge fragment's mTotal field to the view with id total inside source. It fails
 * if that view is absent or is not a TextView, and it clears the field on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.knowledge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class KnowledgePercentageFragment_ViewBinding implements Unbinder {
    private KnowledgePercentageFragment target;

    public KnowledgePercentageFragment_ViewBinding(KnowledgePercentageFragment target, View source) {
        this.target = target;

        target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        KnowledgePercentageFragment target = this.target;
        // Calling unbind a second time throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotal = null;
    }
}
