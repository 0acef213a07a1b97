/*
 * Looks up the indicator and pager views by id, assigns them to the activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import zennobex.com.lmsc.R;

public class PurchasedActivity_ViewBinding implements Unbinder {
  private PurchasedActivity target;

  @UiThread
  public PurchasedActivity_ViewBinding(PurchasedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasedActivity_ViewBinding(PurchasedActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
