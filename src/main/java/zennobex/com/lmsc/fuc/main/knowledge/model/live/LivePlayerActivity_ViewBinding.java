/*
 * Binds a LivePlayerActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields, and unbind nulls those same fields. Binding must happen before
 * the fields are used, and unbind may run only once.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.HeartLayout;

public class LivePlayerActivity_ViewBinding implements Unbinder {
  private LivePlayerActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * content view must already be set.
   */
  public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type fails here at bind time rather than later.
   */
  public LivePlayerActivity_ViewBinding(LivePlayerActivity target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.icon_banner, "field 'mBanner'", ViewPager.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'mHeartLayout'", HeartLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LivePlayerActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mBanner = null;
    target.mRootView = null;
    target.mHeartLayout = null;
    target.mViewPager = null;
  }
}
