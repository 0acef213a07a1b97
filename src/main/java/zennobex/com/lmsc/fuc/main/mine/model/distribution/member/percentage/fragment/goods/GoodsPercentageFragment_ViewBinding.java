/*
 * Connects the fragment's mTotal field to the view with id total inside source. It fails if that
 * view is missing or is not a TextView, and it clears the field again on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class GoodsPercentageFragment_ViewBinding implements Unbinder {
    private GoodsPercentageFragment target;

    public GoodsPercentageFragment_ViewBinding(GoodsPercentageFragment target, View source) {
        this.target = target;

        target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsPercentageFragment target = this.target;
        // A second unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotal = null;
    }
}
