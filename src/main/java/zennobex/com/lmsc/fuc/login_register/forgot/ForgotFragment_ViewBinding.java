/*
 * Connects ForgotFragment's annotated fields and its click handler to views in the inflated
 * layout, then releases them. The constructor looks up each id, failing through Utils if a view is
 * missing or has the wrong type. Clicks on the sms label and the submit button both go to
 * onViewClicked. unbind clears fields and listeners and may be called only once.
 */
package zennobex.com.lmsc.fuc.login_register.forgot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class ForgotFragment_ViewBinding implements Unbinder {
  private ForgotFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's fields are set to null.
   */
  private View tvSmsView;

  private View btSubmitView;

  public ForgotFragment_ViewBinding(final ForgotFragment target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClicked'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    tvSmsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate sms or submit
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTvSms = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtPasswordAgain = null;
    target.mBtSubmit = null;

    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
