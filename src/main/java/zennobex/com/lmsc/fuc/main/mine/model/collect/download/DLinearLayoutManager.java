package zennobex.com.lmsc.fuc.main.mine.model.collect.download;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager for the downloading list, whose rows change often while downloads report
 * progress: an IndexOutOfBoundsException from a layout pass that found the adapter out of step
 * with its list is caught and printed instead of ending the app.
 */
public class DLinearLayoutManager extends LinearLayoutManager {

    public DLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
