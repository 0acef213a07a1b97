/*
 * Binds FulfilAccountFragment's six view fields from its layout and sends submit clicks through a
 * debouncing listener to onViewClicked. unbind sets the fields to null and removes the listener,
 * and it throws if called a second time.
 */
package zennobex.com.lmsc.fuc.login_register.fulfilaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class FulfilAccountFragment_ViewBinding implements Unbinder {
  private FulfilAccountFragment target;

  private View btSubmitView;

  public FulfilAccountFragment_ViewBinding(final FulfilAccountFragment target, View source) {
    this.target = target;

    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The linear layout and the scroll view are bound as fields only, with no listener.
    target.mLlFulfil = Utils.findRequiredViewAsType(source, R.id.ll_fulfil, "field 'mLlFulfil'", LinearLayout.class);
    target.mSvFulfil = Utils.findRequiredViewAsType(source, R.id.sv_fulfil, "field 'mSvFulfil'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FulfilAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mEtPasswordAgain = null;
    target.mBtSubmit = null;
    target.mLlFulfil = null;
    target.mSvFulfil = null;

    // The listener is removed from the stored submit view, since target's mBtSubmit is already
    // null at this point.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
