/*
 * Wires MyIntegrationFragment's fields to views in the inflated layout and sends rule-label clicks
 * to onViewClicked. unbind clears all of them again. The constructor looks up each view by id and
 * fails if one is missing. unbind may run only once per binding.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import zennobex.com.lmsc.R;

public class MyIntegrationFragment_ViewBinding implements Unbinder {
  private MyIntegrationFragment target;

  /**
   * Kept so that unbind can detach the click listener from the rule label.
   */
  private View view2131297539;

  public MyIntegrationFragment_ViewBinding(final MyIntegrationFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mTvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'mTvIntegration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integration_rule, "field 'mTvIntegrationRule' and method 'onViewClicked'");
    target.mTvIntegrationRule = Utils.castView(view, R.id.tv_integration_rule, "field 'mTvIntegrationRule'", TextView.class);
    view2131297539 = view;
    // The debouncing listener drops clicks that arrive too close together, and otherwise calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegrationFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.mTvIntegration = null;
    target.mTvIntegrationRule = null;

    view2131297539.setOnClickListener(null);
    view2131297539 = null;
  }
}
