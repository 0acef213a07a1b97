/*
 * Binds the payment screen's views to its fields and routes taps on the three method rows and the
 * next button to onViewCilcked. Lookups go from a root view, by default the window's decor view.
 * unbind clears the fields and listeners and may run only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility.result;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class NobilityResultActivity_ViewBinding implements Unbinder {
  private NobilityResultActivity target;

  /**
   * Row and button views are kept so unbind can detach their listeners.
   */
  private View view7f090159;

  private View view7f09015b;

  private View view7f09015a;

  private View view7f090538;

  public NobilityResultActivity_ViewBinding(NobilityResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NobilityResultActivity_ViewBinding(final NobilityResultActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookup throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_nobility_result_has_money, "field 'mMoneyText'", TextView.class);
    target.mCbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_nobility_result_alipay, "field 'mCbAlipay'", CheckBox.class);
    target.mCbWeichat = Utils.findRequiredViewAsType(source, R.id.cb_nobility_result_weichat, "field 'mCbWeichat'", CheckBox.class);
    target.mCbMoney = Utils.findRequiredViewAsType(source, R.id.cb_nobility_result_money, "field 'mCbMoney'", CheckBox.class);
    target.mNeedPayText = Utils.findRequiredViewAsType(source, R.id.tv_nobility_result_need_pay, "field 'mNeedPayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_nobility_result_alipay, "method 'onViewCilcked'");
    view7f090159 = view;
    // The debouncing listener drops taps that come in too fast after one just handled, which
    // limits duplicate pay requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nobility_result_weichat, "method 'onViewCilcked'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nobility_result_money, "method 'onViewCilcked'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nobility_result_next, "method 'onViewCilcked'");
    view7f090538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCilcked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NobilityResultActivity target = this.target;
    // A cleared target marks the binding as spent, so a second unbind throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyText = null;
    target.mCbAlipay = null;
    target.mCbWeichat = null;
    target.mCbMoney = null;
    target.mNeedPayText = null;

    // Removing listeners stops the views from holding the activity through the anonymous
    // callbacks.
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f090538.setOnClickListener(null);
    view7f090538 = null;
  }
}
