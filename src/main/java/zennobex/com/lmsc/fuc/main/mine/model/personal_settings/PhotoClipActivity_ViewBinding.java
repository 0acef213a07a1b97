/*
 * Connects PhotoClipActivity's crop layout field and its two buttons through ButterKnife. The
 * constructor requires a ClipImageLayout and both button ids under the root view, and it routes
 * both debounced clicks to onViewClicked. unbind clears the field, removes the two listeners and
 * throws if called again.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.manager.clip.ClipImageLayout;

public class PhotoClipActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind.
   */
  private PhotoClipActivity target;

  /**
   * This field and the next hold the cancel and confirm views, kept only so unbind can remove
   * their listeners.
   */
  private View view2131297608;

  private View view2131297609;

  /**
   * Looks up views under the decor view, so the activity's layout must already be set.
   */
  public PhotoClipActivity_ViewBinding(PhotoClipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoClipActivity_ViewBinding(final PhotoClipActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not a ClipImageLayout.
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.cil_photo_clip_layout, "field 'mClipImageLayout'", ClipImageLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_clip_cancel, "method 'onViewClicked'");
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_clip_ensure, "method 'onViewClicked'");
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoClipActivity target = this.target;
    // A second call finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageLayout = null;

    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
  }
}
