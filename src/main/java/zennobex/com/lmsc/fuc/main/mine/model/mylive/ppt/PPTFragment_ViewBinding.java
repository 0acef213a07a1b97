/*
 * Connects PPTFragment to its layout: the constructor looks up six views by id in the source view,
 * stores them in the fragment's fields, and sends clicks on four of them to onViewClicked. unbind
 * then clears those fields and click listeners, and it may run only once per binding.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class PPTFragment_ViewBinding implements Unbinder {
    private PPTFragment target;
    /**
     * The clickable views are kept so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View viewCheckAll;
    private View viewTvCheckAll;
    private View viewIvDeleteAll;
    private View viewLlUpload;

    public PPTFragment_ViewBinding(final PPTFragment target, View source) {
        this.target = target;

        View view;
        // A missing id throws at once, and the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.check_all, "field 'mCheckAll' and method 'onViewClicked'");
        target.mCheckAll = Utils.castView(view, R.id.check_all, "field 'mCheckAll'", CheckBox.class);
        viewCheckAll = view;
        // The debouncing listener filters rapid repeated taps so one tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'onViewClicked'");
        target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
        viewTvCheckAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_all, "field 'mIvDeleteAll' and method 'onViewClicked'");
        target.mIvDeleteAll = Utils.castView(view, R.id.iv_delete_all, "field 'mIvDeleteAll'", ImageView.class);
        viewIvDeleteAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These two views take no clicks, so they are looked up and cast in one step and are not
        // kept.
        target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_upload, "field 'mLlUpload' and method 'onViewClicked'");
        target.mLlUpload = Utils.castView(view, R.id.ll_upload, "field 'mLlUpload'", LinearLayout.class);
        viewLlUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PPTFragment target = this.target;
        // A second unbind call fails here because target is cleared below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCheckAll = null;
        target.mTvCheckAll = null;
        target.mIvDeleteAll = null;
        target.mRlEdit = null;
        target.mTvTotal = null;
        target.mLlUpload = null;

        // Listeners are removed so the views no longer hold a reference to the fragment.
        viewCheckAll.setOnClickListener(null);
        viewCheckAll = null;
        viewTvCheckAll.setOnClickListener(null);
        viewTvCheckAll = null;
        viewIvDeleteAll.setOnClickListener(null);
        viewIvDeleteAll = null;
        viewLlUpload.setOnClickListener(null);
        viewLlUpload = null;
    }
}
