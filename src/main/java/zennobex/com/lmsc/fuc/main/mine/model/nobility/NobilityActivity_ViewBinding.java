/*
 * Wires NobilityActivity's views: it looks up the recycler view and hooks the open button to
 * onViewClicked through a debouncing listener, then undoes both in unbind. The one-argument
 * constructor binds against the activity window's decor view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class NobilityActivity_ViewBinding implements Unbinder {
  private NobilityActivity target;

  /**
   * The button is kept here so that unbind can detach its click listener.
   */
  private View viewNobilityOpenImmediately;

  public NobilityActivity_ViewBinding(NobilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NobilityActivity_ViewBinding(final NobilityActivity target, View source) {
    this.target = target;

    View view;
    target.mMowRecycleView = Utils.findRequiredViewAsType(source, R.id.mow_recycleView, "field 'mMowRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_nobility_open_immediately, "method 'onViewClicked'");
    viewNobilityOpenImmediately = view;
    // A debouncing listener ignores clicks that come right after another one, so rapid taps on the
    // button reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NobilityActivity target = this.target;
    // A second unbind fails at once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMowRecycleView = null;

    viewNobilityOpenImmediately.setOnClickListener(null);
    viewNobilityOpenImmediately = null;
  }
}
