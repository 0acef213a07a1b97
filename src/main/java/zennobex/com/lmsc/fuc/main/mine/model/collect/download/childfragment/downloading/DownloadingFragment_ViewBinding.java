/*
 * Connects DownloadingFragment's three bulk-action buttons and its RecyclerView to the views in
 * the inflated layout, and routes each button's clicks to onViewClicked. The buttons are kept in
 * fields so unbind can later detach their click listeners. unbind also clears every fragment field
 * that the constructor set.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.downloading;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
    private DownloadingFragment target;

    private View pauseAllView;
    private View downAllView;
    private View clearAllView;

    public DownloadingFragment_ViewBinding(final DownloadingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is not in the layout. The
        // debouncing listener ignores rapid repeat clicks before calling onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_pause_all, "field 'mTvPauseAll' and method 'onViewClicked'");
        target.mTvPauseAll = Utils.castView(view, R.id.tv_pause_all, "field 'mTvPauseAll'", TextView.class);
        pauseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_down_all, "field 'mTvDownAll' and method 'onViewClicked'");
        target.mTvDownAll = Utils.castView(view, R.id.tv_down_all, "field 'mTvDownAll'", TextView.class);
        downAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'mTvClearAll' and method 'onViewClicked'");
        target.mTvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'mTvClearAll'", TextView.class);
        clearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DownloadingFragment target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPauseAll = null;
        target.mTvDownAll = null;
        target.mTvClearAll = null;
        target.mRecyclerView = null;

        // Setting the listeners to null drops the anonymous listeners, which hold references to
        // the fragment.
        pauseAllView.setOnClickListener(null);
        pauseAllView = null;
        downAllView.setOnClickListener(null);
        downAllView = null;
        clearAllView.setOnClickListener(null);
        clearAllView = null;
    }
}
