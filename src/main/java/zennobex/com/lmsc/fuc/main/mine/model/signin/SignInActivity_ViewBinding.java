/*
 * Wires three views of SignInActivity to the activity's single click method and detaches them on
 * unbind. The three views are the integral row, the remind row and the sign-in button. All three
 * call click(View) with the tapped view as the argument, so that one method has to tell them apart
 * itself.
 */
package zennobex.com.lmsc.fuc.main.mine.model.signin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public final class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * These references are kept only so unbind can remove the listeners.
   */
  private View llIntegralView;
  private View rlIsRemindView;
  private View clickView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain all three
    // views.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'click'");
    llIntegralView = view;
    // The debouncing listener filters out rapid repeat taps, so one quick tap sequence produces a
    // single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_isRemind, "method 'click'");
    rlIsRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_signIn, "method 'click'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    rlIsRemindView.setOnClickListener(null);
    rlIsRemindView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
