/*
 * Connects three rows in InviteSettingActivity's layout (invitation code, inviter and invite
 * friends) to the activity's click method, and removes those links on unbind. Each row gets a
 * DebouncingOnClickListener that passes the tapped view to click, so click tells the rows apart by
 * the view it receives.
 */
package zennobex.com.lmsc.fuc.main.mine.model.invitesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public final class InviteSettingActivity_ViewBinding implements Unbinder {
  private InviteSettingActivity target;

  /**
   * These references exist so that unbind can clear the listeners it set.
   */
  private View view2131296738;

  private View view2131297262;

  private View view2131296768;

  @UiThread
  public InviteSettingActivity_ViewBinding(InviteSettingActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteSettingActivity_ViewBinding(final InviteSettingActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.rl_invitationCode, "method 'click'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inviter, "method 'click'");
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inviteFriends, "method 'click'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
