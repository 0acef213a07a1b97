/*
 * Connects three views in IntegralActivity's layout (the rule text, the record row and the back
 * icon) to the activity's single click method, and removes those links again on unbind. Each
 * listener is a DebouncingOnClickListener that passes the tapped view on, so click has to branch
 * on the view itself. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root passed in. unbind may run only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public final class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * These view references are kept only so that unbind can detach the listeners later.
   */
  private View view2131297266;

  private View view2131297116;

  private View view2131296580;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // This searches the whole window, so the views must already be inflated, which means
    // setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no view with this id, and the quoted text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'click'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'click'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view2131296580 = view;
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
    // A second unbind throws here rather than failing later with a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
