/*
 * Binds the two password EditText fields of PayPasswordActivity to their views in the layout, and
 * clears them again on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.pay_password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordActivity_ViewBinding(PayPasswordActivity target, View source) {
    this.target = target;

    target.mPayPswEdit = Utils.findRequiredViewAsType(source, R.id.et_pay_psw_edit, "field 'mPayPswEdit'", EditText.class);
    target.mChangePswConfirm = Utils.findRequiredViewAsType(source, R.id.et_change_psw_confirm, "field 'mChangePswConfirm'", EditText.class);
  }

  @Override
  public void unbind() {
    PayPasswordActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayPswEdit = null;
    target.mChangePswConfirm = null;
  }
}
