/*
 * Binds the authentication-modify fragment's views into its fields and routes clicks on the
 * add-video frame and the submit button to its onViewClicked handler. The constructor looks up
 * each view by id in the given root, and Butter Knife's required-view lookup throws if one is
 * missing. Two of the views are also kept here so that unbind can later detach their listeners and
 * null every bound field.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication.modify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import zennobex.com.lmsc.R;

public class AuthenticationModifyFragment_ViewBinding implements Unbinder {
  private AuthenticationModifyFragment target;

  /**
   * Keeps the add-video frame so unbind can remove its click listener; the next field does the
   * same for the submit button.
   */
  private View view2131230811;

  private View view2131231235;

  public AuthenticationModifyFragment_ViewBinding(final AuthenticationModifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvVideoAdd = Utils.findRequiredViewAsType(source, R.id.iv_video_add, "field 'mIvVideoAdd'", ImageView.class);
    target.mIvVideoIndex = Utils.findRequiredViewAsType(source, R.id.iv_video_index, "field 'mIvVideoIndex'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    // Looked up as a plain View first because it serves both as the field and as the click source;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.fl_add_video, "field 'mFlAddVideo' and method 'onViewClicked'");
    target.mFlAddVideo = Utils.castView(view, R.id.fl_add_video, "field 'mFlAddVideo'", FrameLayout.class);
    view2131230811 = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked is not called twice
    // for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationModifyFragment target = this.target;
    // Unbinding is allowed only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mIvVideoAdd = null;
    target.mIvVideoIndex = null;
    target.mVideoView = null;
    target.mFlAddVideo = null;
    target.mBtSubmit = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
  }
}
