/*
 * Wires the music fragment's layout to its fields and click handler. The constructor looks up each
 * required view in the source view and stores it on the target fragment. For the upload row, the
 * check-all box, the check-all label and the delete-all icon, it also keeps the view and sets a
 * debounced listener that calls onViewClicked with the clicked view. unbind reverses both steps,
 * and it may run only once per binding.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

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

/**
 * The four View fields exist only so unbind can detach the listeners it set on those views.
 */
public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  private View uploadMusicView;
  private View checkAllView;
  private View tvCheckAllView;
  private View deleteAllView;

  public MusicFragment_ViewBinding(final MusicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.ll_upload_music, "field 'mLlUploadMusic' and method 'onViewClicked'");
    target.mLlUploadMusic = Utils.castView(view, R.id.ll_upload_music, "field 'mLlUploadMusic'", LinearLayout.class);
    uploadMusicView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without a listener and only need a cast to their declared type.
    target.mRlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'mRlButton'", RelativeLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'mCheckAll' and method 'onViewClicked'");
    target.mCheckAll = Utils.castView(view, R.id.check_all, "field 'mCheckAll'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'onViewClicked'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_all, "field 'mIvDeleteAll' and method 'onViewClicked'");
    target.mIvDeleteAll = Utils.castView(view, R.id.iv_delete_all, "field 'mIvDeleteAll'", ImageView.class);
    deleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MusicFragment target = this.target;
    // A second unbind call fails here instead of silently clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlUploadMusic = null;
    target.mRlButton = null;
    target.mTvTotal = null;
    target.mCheckAll = null;
    target.mTvCheckAll = null;
    target.mIvDeleteAll = null;
    target.mRlEdit = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from keeping the
    // fragment reachable through its views.
    uploadMusicView.setOnClickListener(null);
    uploadMusicView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}
