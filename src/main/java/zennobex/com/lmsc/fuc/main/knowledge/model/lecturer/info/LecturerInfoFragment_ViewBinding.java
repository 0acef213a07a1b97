/*
 * Wires LecturerInfoFragment's fields to views found by id in source. It routes clicks on R.id.bt
 * to the fragment's onClick through a DebouncingOnClickListener; unbind undoes both.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class LecturerInfoFragment_ViewBinding implements Unbinder {
  private LecturerInfoFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's mBt field is cleared.
   */
  private View btView;

  public LecturerInfoFragment_ViewBinding(LecturerInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, naming the quoted field, so a
    // layout without these ids fails at bind time.
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mTv_video'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.mPicList = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'mPicList'", RecyclerView.class);
    target.mVideoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'mVideoList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.bt, "field 'mBt' and method 'onClick'");
    target.mBt = Utils.castView(view, R.id.bt, "field 'mBt'", Button.class);
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. The view fields are
   * nulled and the click listener detached, so no views stay held after unbinding.
   */
  @Override
  public void unbind() {
    LecturerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mContent = null;
    target.mTv_video = null;
    target.tv = null;
    target.mPicList = null;
    target.mVideoList = null;
    target.mBt = null;

    btView.setOnClickListener(null);
    btView = null;
  }
}
