/*
 * Connects FansFragment's fan count view to the layout and releases it again.
 */
package zennobex.com.lmsc.fuc.main.mine.model.fans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    // Looks up tv_fans_count as a TextView; a missing view or one of another type fails here with
    // a message naming mTvFans.
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFans'", TextView.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFans = null;
  }
}
