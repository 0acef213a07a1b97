/*
 * Binds LecturerShopFragment's mList to R.id.list in source and fails at bind time if it is
 * missing or not a RecyclerView. unbind clears the field and throws IllegalStateException when
 * called twice.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class LecturerShopFragment_ViewBinding implements Unbinder {
  private LecturerShopFragment target;

  public LecturerShopFragment_ViewBinding(LecturerShopFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LecturerShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
