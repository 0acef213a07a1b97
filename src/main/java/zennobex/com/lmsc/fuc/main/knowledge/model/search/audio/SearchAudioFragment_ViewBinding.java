/*
 * Connects SearchAudioFragment's mCount field to the required TextView with id count. unbind
 * clears that field, and a second unbind throws IllegalStateException because the first one nulls
 * the target.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.audio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SearchAudioFragment_ViewBinding implements Unbinder {
    private SearchAudioFragment target;

    public SearchAudioFragment_ViewBinding(SearchAudioFragment target, View source) {
        this.target = target;

        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAudioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCount = null;
    }
}
