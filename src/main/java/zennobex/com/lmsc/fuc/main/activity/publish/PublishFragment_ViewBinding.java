/*
 * Wires the publish screen's views into a PublishFragment. The constructor finds each view by id
 * inside source, casts it and stores it in a fragment field. Four of them, the submit row, the
 * submit button, the end-time item and the classify item, also get a debounced click listener that
 * calls the fragment's single onViewClicked. Those four views are kept here as well, so that
 * unbind can detach their listeners after it nulls every fragment field. unbind may run only once.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NavigationItem;

public class PublishFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private PublishFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three fields below.
   */
  private View llSubmitView;
  private View btSubmitView;
  private View navEndTimeView;
  private View navActivityClassifyView;

  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the description string names
    // the field and method in that error. So the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'mLlSubmit' and method 'onViewClicked'");
    target.mLlSubmit = Utils.castView(view, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
    llSubmitView = view;
    // All four listeners call the same onViewClicked with the clicked View, so the fragment
    // receives which view was tapped. The debouncing drops a repeat tap that arrives before the
    // previous click's handling resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no field in this
    // class.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo, "field 'mRecyclerViewPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nav_end_time, "field 'mNavEndTime' and method 'onViewClicked'");
    target.mNavEndTime = Utils.castView(view, R.id.nav_end_time, "field 'mNavEndTime'", NavigationItem.class);
    navEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_activity_classify, "field 'mNavActivityClassify' and method 'onViewClicked'");
    target.mNavActivityClassify = Utils.castView(view, R.id.nav_activity_classify, "field 'mNavActivityClassify'", NavigationItem.class);
    navActivityClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleViewAward = Utils.findRequiredViewAsType(source, R.id.recycleView_award, "field 'mRecycleViewAward'", RecyclerView.class);
    target.mTvAgreementDetail = Utils.findRequiredViewAsType(source, R.id.tv_agreement_detail, "field 'mTvAgreementDetail'", TextView.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PublishFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above even though fields are
    // nulled afterwards.
    this.target = null;

    target.mLlSubmit = null;
    target.mBtSubmit = null;
    target.mEtTitle = null;
    target.mEtDetail = null;
    target.mRecyclerViewPhoto = null;
    target.mNavEndTime = null;
    target.mNavActivityClassify = null;
    target.mRecycleViewAward = null;
    target.mTvAgreementDetail = null;
    target.mCbAgreement = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener held
    // through the captured target.
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    navEndTimeView.setOnClickListener(null);
    navEndTimeView = null;
    navActivityClassifyView.setOnClickListener(null);
    navActivityClassifyView = null;
  }
}
