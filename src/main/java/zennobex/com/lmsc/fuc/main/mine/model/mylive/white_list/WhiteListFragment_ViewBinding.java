/*
 * Butter Knife view binding for WhiteListFragment. The constructor finds tv_white in the source
 * view and assigns it to mTvWhite. unbind() clears both that field and the stored target.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class WhiteListFragment_ViewBinding implements Unbinder {
    private WhiteListFragment target;

    public WhiteListFragment_ViewBinding(WhiteListFragment target, View source) {
        this.target = target;

        // Throws if tv_white is missing from the layout, with the message naming the field.
        target.mTvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'mTvWhite'", TextView.class);
    }

    @Override
    public void unbind() {
        WhiteListFragment target = this.target;
        // A second unbind() call fails here, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWhite = null;
    }
}
