/*
 * Binds PayActivity's views and click handler with ButterKnife. The constructor finds each
 * required view under the source view, stores it in the activity's field, and attaches a
 * DebouncingOnClickListener that forwards to PayActivity.click. Every view that gets a listener is
 * also kept in a field here, so unbind can detach it later. unbind clears the activity's fields
 * and the listeners, and it may run only once.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private PayActivity target;

  /**
   * Views that carry a listener, kept only so unbind can remove it; the names are used as they
   * stand.
   */
  private View view7f0900bf;
  private View view7f0900be;
  private View view7f0900b6;
  private View view7f0900b7;
  private View view7f0902bf;
  private View view7f0902c2;
  private View view7f0902c1;
  private View view7f0902be;
  private View view7f0902b2;

  /**
   * Searches from the window's decor view, so every bound id must be somewhere in the activity's
   * content.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops one of these ids fails at bind time rather than later.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTv_money'", TextView.class);
    target.mTv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTv_integral'", TextView.class);
    target.mbalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mbalance'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'mIntegral'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to its field type,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'mCBZFB' and method 'click'");
    target.mCBZFB = Utils.castView(view, R.id.cb_zfb, "field 'mCBZFB'", CheckBox.class);
    view7f0900bf = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled,
    // which keeps a quick double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'mCBWX' and method 'click'");
    target.mCBWX = Utils.castView(view, R.id.cb_wx, "field 'mCBWX'", CheckBox.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'mCBBalance' and method 'click'");
    target.mCBBalance = Utils.castView(view, R.id.cb_balance, "field 'mCBBalance'", CheckBox.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_integral, "field 'mCBIntegral' and method 'click'");
    target.mCBIntegral = Utils.castView(view, R.id.cb_integral, "field 'mCBIntegral'", CheckBox.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The points row is both a bound field, which PayActivity may hide, and a click target.
    view = Utils.findRequiredView(source, R.id.play_integral, "field 'mLlIntegral' and method 'click'");
    target.mLlIntegral = Utils.castView(view, R.id.play_integral, "field 'mLlIntegral'", LinearLayout.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Rows that are only click targets get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.play_zfb, "method 'click'");
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_wx, "method 'click'");
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_balance, "method 'click'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The pay button also goes to click, which tells all nine views apart by id.
    view = Utils.findRequiredView(source, R.id.pay, "method 'click'");
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.mIcon = null;
    target.mName = null;
    target.mPrice = null;
    target.mTv_money = null;
    target.mTv_integral = null;
    target.mbalance = null;
    target.mIntegral = null;
    target.mCBZFB = null;
    target.mCBWX = null;
    target.mCBBalance = null;
    target.mCBIntegral = null;
    target.mLlIntegral = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
  }
}
