/*
 * Connects SearchAlbumFragment's mResCount field to the required TextView with id count. unbind
 * clears that field, and a second unbind throws IllegalStateException because the first one nulls
 * the target.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.album;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SearchAlbumFragment_ViewBinding implements Unbinder {
    private SearchAlbumFragment target;

    public SearchAlbumFragment_ViewBinding(SearchAlbumFragment target, View source) {
        this.target = target;

        target.mResCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mResCount'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAlbumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResCount = null;
    }
}
