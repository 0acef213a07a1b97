/*
 * Binds HistoryActivity's RecyclerView field to R.id.mow_recycleView in its view tree and clears
 * that field again on unbind.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // With no view given, the search starts from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mow_recycleView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
