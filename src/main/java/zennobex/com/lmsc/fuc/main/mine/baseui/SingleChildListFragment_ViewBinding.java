/*
 * Butter Knife binding: it fills the fragment's mRecycleView from the view with id recycleView,
 * and clears it again on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.baseui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SingleChildListFragment_ViewBinding implements Unbinder {
  private SingleChildListFragment target;

  public SingleChildListFragment_ViewBinding(SingleChildListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no recycleView view or that view is not a
    // RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleChildListFragment target = this.target;
    // A second unbind on the same binding throws, because the first unbind has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
