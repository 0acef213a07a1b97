/*
 * Connects SelectPPTFragment's annotated fields and click handler to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up each required view and casts it into its
 * field. For ll_submit, tv_total and rl_check_all it also keeps the view and sets a debouncing
 * listener that forwards to onViewClicked. unbind clears the fields and listeners and may run only
 * once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.selectppt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SelectPPTFragment_ViewBinding implements Unbinder {
    /**
     * target is set in the constructor and cleared by unbind, so null marks the bindings as
     * released.
     */
    private SelectPPTFragment target;

    /**
     * These views are kept only so that unbind can remove the listeners added to them.
     */
    private View llSubmitView;
    private View tvTotalView;
    private View rlCheckAllView;

    public SelectPPTFragment_ViewBinding(final SelectPPTFragment target, View source) {
        this.target = target;
        
        View view;
        // findRequiredView fails with the given description when source lacks the id, so a layout
        // missing any of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.ll_submit, "field 'mLlSubmit' and method 'onViewClicked'");
        target.mLlSubmit = Utils.castView(view, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
        llSubmitView = view;
        // The clicked view is passed on so onViewClicked can switch on its id, and the debouncing
        // listener ignores repeat taps that arrive before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total, "field 'mTvTotal' and method 'onViewClicked'");
        target.mTvTotal = Utils.castView(view, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        tvTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no listener, so clicks on them never reach onViewClicked.
        target.mTvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
        target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.check_box_all, "field 'mCheckBoxAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_check_all, "field 'mRlCheckAll' and method 'onViewClicked'");
        target.mRlCheckAll = Utils.castView(view, R.id.rl_check_all, "field 'mRlCheckAll'", RelativeLayout.class);
        rlCheckAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPPTFragment target = this.target;
        // A second call throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlSubmit = null;
        target.mTvTotal = null;
        target.mTvCheckAll = null;
        target.mCheckBoxAll = null;
        target.mRlCheckAll = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the fragment.
        llSubmitView.setOnClickListener(null);
        llSubmitView = null;
        tvTotalView.setOnClickListener(null);
        tvTotalView = null;
        rlCheckAllView.setOnClickListener(null);
        rlCheckAllView = null;
    }
}
