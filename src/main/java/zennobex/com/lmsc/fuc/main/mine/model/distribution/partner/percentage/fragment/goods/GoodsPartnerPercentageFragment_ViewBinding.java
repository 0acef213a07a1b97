/*
 * Connects the fragment's mTotal field to the view with id total, and clears it again on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class GoodsPartnerPercentageFragment_ViewBinding implements Unbinder {
  private GoodsPartnerPercentageFragment target;

  public GoodsPartnerPercentageFragment_ViewBinding(GoodsPartnerPercentageFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a TextView.
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsPartnerPercentageFragment target = this.target;
    // A second call to unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotal = null;
  }
}
