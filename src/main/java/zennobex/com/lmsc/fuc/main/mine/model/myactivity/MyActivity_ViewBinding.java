/*
 * Fills MyActivity's four tab-styling fields (two labels and two indicator views) and sends clicks
 * on the two tab rows to onClick. These fields must be set before any click reaches check, because
 * check writes to them. unbind clears the fields, detaches both listeners, and throws if it is
 * called twice.
 */
package zennobex.com.lmsc.fuc.main.mine.model.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  private View view2131296819;

  private View view2131296821;

  /**
   * The one-argument form searches the activity's decor view after its layout is set.
   */
  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // The found view is also cast to TextView, and a missing id makes this throw.
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mVPublish = Utils.findRequiredView(source, R.id.v_publish, "field 'mVPublish'");
    target.mTvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'mTvParticipation'", TextView.class);
    target.mVParticipation = Utils.findRequiredView(source, R.id.v_participation, "field 'mVParticipation'");
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onClick'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_participation, "method 'onClick'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the activity's fields can still be cleared after this.target is set
    // to null.
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released, and after this point any call to check would fail.
    target.mTvPublish = null;
    target.mVPublish = null;
    target.mTvParticipation = null;
    target.mVParticipation = null;

    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
