/*
 * Binds the three password fields of ChangePasswordActivity by id from a source view and nulls
 * them on unbind; no click listeners are set here, since the toolbar action is wired in initView.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.change_password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the lookup root, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.mEtOld = Utils.findRequiredViewAsType(source, R.id.et_change_psw_old, "field 'mEtOld'", EditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_change_psw_new, "field 'mEtNew'", EditText.class);
    target.mEtNewAgain = Utils.findRequiredViewAsType(source, R.id.et_change_psw_new_again, "field 'mEtNewAgain'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOld = null;
    target.mEtNew = null;
    target.mEtNewAgain = null;
  }
}
