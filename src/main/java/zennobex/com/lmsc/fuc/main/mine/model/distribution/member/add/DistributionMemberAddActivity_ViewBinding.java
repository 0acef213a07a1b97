/*
 * Binds the activity's views by id inside a source view, which is the window decor view by
 * default. It assigns three view fields and sends clicks on the address view and the submit view
 * to onViewClicked through debouncing listeners. unbind clears fields and listeners and may run
 * only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.add;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class DistributionMemberAddActivity_ViewBinding implements Unbinder {
  private DistributionMemberAddActivity target;

  /**
   * Keeps the clicked views so unbind can detach their listeners.
   */
  private View view7f090120;

  private View view7f0904d8;

  public DistributionMemberAddActivity_ViewBinding(DistributionMemberAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributionMemberAddActivity_ViewBinding(final DistributionMemberAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent from the source view. The same
    // view serves as both field and click target.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'mAddressText' and method 'onViewClicked'");
    target.mAddressText = Utils.castView(view, R.id.et_address, "field 'mAddressText'", TextView.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.et_distribution_member_add_p, "field 'mPhoneEdit'", EditText.class);
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.fl_distribution_add_area_layout, "field 'mAreaLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_distribution_member_add, "method 'onViewClicked'");
    view7f0904d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionMemberAddActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressText = null;
    target.mPhoneEdit = null;
    target.mAreaLayout = null;

    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
  }
}
