/*
 * Binds VodPlayerActivity's video view, root view and progress bar by id. Unbind nulls those three
 * fields and throws if it is called a second time.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import zennobex.com.lmsc.R;

public class VodPlayerActivity_ViewBinding implements Unbinder {
  private VodPlayerActivity target;

  public VodPlayerActivity_ViewBinding(VodPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * mRootView uses the untyped lookup, so it stays a plain View; the other two are cast to their
   * field types.
   */
  public VodPlayerActivity_ViewBinding(VodPlayerActivity target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VodPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mRootView = null;
    target.mProgressBar = null;
  }
}
