/*
 * Binds AddGoldFragment's four view fields from its root view. It routes clicks on the balance
 * text and the withdraw button to onViewClicked. unbind undoes all of this and may be called only
 * once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addgold;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AddGoldFragment_ViewBinding implements Unbinder {
  private AddGoldFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131297664;
  private View view2131296419;

  public AddGoldFragment_ViewBinding(final AddGoldFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's Utils throws if the layout lacks this id or the view has the wrong type, so a
    // layout change fails here and not later.
    target.mEtDollar = Utils.findRequiredViewAsType(source, R.id.et_dollar, "field 'mEtDollar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'mTvWithdrawAll' and method 'onViewClicked'");
    target.mTvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'mTvWithdrawAll'", TextView.class);
    view2131297664 = view;
    // DebouncingOnClickListener turns quick repeated taps into one click, so one press of the
    // button cannot send two addGold requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'mBtWithdraw' and method 'onViewClicked'");
    target.mBtWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'mBtWithdraw'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'mTvSale'", TextView.class);
  }

  @Override
  public void unbind() {
    AddGoldFragment target = this.target;
    // target is cleared on the first unbind, so any second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDollar = null;
    target.mTvWithdrawAll = null;
    target.mBtWithdraw = null;
    target.mTvSale = null;

    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
