/*
 * Binds the fragment's time label from the inflated view, throwing if the layout lacks it, and
 * clears the reference on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class GoodsIncomeFragment_ViewBinding implements Unbinder {
  private GoodsIncomeFragment target;

  public GoodsIncomeFragment_ViewBinding(GoodsIncomeFragment target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsIncomeFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
  }
}
