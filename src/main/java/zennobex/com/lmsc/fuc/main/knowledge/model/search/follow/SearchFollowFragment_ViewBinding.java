/*
 * Binds the fragment's mCount field to the TextView with id count in the given view, failing if
 * that view is absent, and clears the field again on unbind, following ButterKnife's Unbinder
 * contract.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.follow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SearchFollowFragment_ViewBinding implements Unbinder {
    private SearchFollowFragment target;

    public SearchFollowFragment_ViewBinding(SearchFollowFragment target, View source) {
        this.target = target;

        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchFollowFragment target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCount = null;
    }
}
