/*
 * Connects three views of MyLevelActivity, tv_explain, iv_back and bt_upgrade, to the activity's
 * click method, and removes that wiring in unbind. The views are looked up in a given root, or in
 * the window's decor view when only the activity is passed, and unbind may run only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylevel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public final class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  private View tvExplainView;

  private View ivBackView;
  private View clickView;

  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // Searches the whole window's decor view, so the three ids must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the click method if the id is absent from
    // source, instead of returning null.
    tvExplainView = Utils.findRequiredView(source, R.id.tv_explain, "method 'click'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // calls click once.
    tvExplainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.bt_upgrade, "method 'click'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
