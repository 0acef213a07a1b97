/*
 * Binds WithdrawHistoryFragment's mTvTime from the given root view and clears it on unbind; if no
 * tv_time view exists, the lookup fails.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class WithdrawHistoryFragment_ViewBinding implements Unbinder {
  private WithdrawHistoryFragment target;

  public WithdrawHistoryFragment_ViewBinding(WithdrawHistoryFragment target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawHistoryFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
  }
}
