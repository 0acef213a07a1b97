/*
 * Binds the edit field inside the source view and routes taps on the add button, through a
 * debouncing listener, to onViewClick. unbind detaches both and may be called only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class MemberAddActivity_ViewBinding implements Unbinder {
  private MemberAddActivity target;

  /**
   * Kept so unbind can remove the button's click listener.
   */
  private View view7f090510;

  public MemberAddActivity_ViewBinding(MemberAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberAddActivity_ViewBinding(final MemberAddActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.member_add_edit, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_add, "method 'onViewClick'");
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberAddActivity target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    view7f090510.setOnClickListener(null);
    view7f090510 = null;
  }
}
