/*
 * Connects the add button of DistributionPartnerActivity to its onViewClicked method and removes
 * that link again on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class DistributionPartnerActivity_ViewBinding implements Unbinder {
  private DistributionPartnerActivity target;

  /**
   * The bound button is kept so that unbind can detach its listener.
   */
  private View view2131297504;

  public DistributionPartnerActivity_ViewBinding(DistributionPartnerActivity target) {
    // When no source view is given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionPartnerActivity_ViewBinding(final DistributionPartnerActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife throws here if the layout lacks the add button, so the screen fails early.
    view = Utils.findRequiredView(source, R.id.tv_distribution_partner_add, "method 'onViewClicked'");
    view2131297504 = view;
    // A debouncing listener ignores rapid repeat taps, so one burst starts only one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297504.setOnClickListener(null);
    view2131297504 = null;
  }
}
