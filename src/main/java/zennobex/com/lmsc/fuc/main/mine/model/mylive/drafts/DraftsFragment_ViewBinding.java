/*
 * Connects DraftsFragment to its layout. The constructor looks up five required views by id and
 * stores each in the matching fragment field. It also gives check_all, tv_check_all and
 * iv_delete_all a debouncing click listener that forwards to onViewClicked. unbind reverses all of
 * this, clearing the fields and the listeners, and may be called only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.drafts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class DraftsFragment_ViewBinding implements Unbinder {
  private DraftsFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View check_allView;
  private View tv_check_allView;
  private View iv_delete_allView;

  public DraftsFragment_ViewBinding(final DraftsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'mCheckAll' and method 'onViewClicked'");
    target.mCheckAll = Utils.castView(view, R.id.check_all, "field 'mCheckAll'", ImageView.class);
    check_allView = view;
    // The debouncing listener keeps a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'onViewClicked'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    tv_check_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_all, "field 'mIvDeleteAll' and method 'onViewClicked'");
    target.mIvDeleteAll = Utils.castView(view, R.id.iv_delete_all, "field 'mIvDeleteAll'", ImageView.class);
    iv_delete_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckAll = null;
    target.mTvCheckAll = null;
    target.mIvDeleteAll = null;
    target.mRlEdit = null;
    target.mTvTotal = null;

    check_allView.setOnClickListener(null);
    check_allView = null;
    tv_check_allView.setOnClickListener(null);
    tv_check_allView = null;
    iv_delete_allView.setOnClickListener(null);
    iv_delete_allView = null;
  }
}
