package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

/**
 * Connects RechargeFragment's annotated fields and click handler to views found in a source view
 * by id, and undoes this on unbind.
 */
public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  private View btRechargeView;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type.
    target.mEtDollar = Utils.findRequiredViewAsType(source, R.id.et_dollar, "field 'mEtDollar'", EditText.class);
    target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'mRbAlipay'", RadioButton.class);
    target.mRbWePay = Utils.findRequiredViewAsType(source, R.id.rb_we_pay, "field 'mRbWePay'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'mBtRecharge' and method 'onViewClicked'");
    target.mBtRecharge = Utils.castView(view, R.id.bt_recharge, "field 'mBtRecharge'", Button.class);
    // The button view is kept so that unbind can remove its click listener later.
    btRechargeView = view;
    // Clicks are passed through a debouncing listener to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvRechargeTip = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tip, "field 'mTvRechargeTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds its views after unbinding.
    target.mEtDollar = null;
    target.mRbAlipay = null;
    target.mRbWePay = null;
    target.mRadioGroup = null;
    target.mBtRecharge = null;
    target.mTvRechargeTip = null;

    btRechargeView.setOnClickListener(null);
    btRechargeView = null;
  }
}
