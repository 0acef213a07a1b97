/*
 * Assigns BindNoticeActivity's mPhoneText and sends clicks on both submit buttons to onViewClick
 * through DebouncingOnClickListener. It keeps the two button views so that unbind can detach their
 * listeners. Lookup happens once, in the constructor; unbind clears the field and the listeners
 * and may be called only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class BindNoticeActivity_ViewBinding implements Unbinder {
  private BindNoticeActivity target;

  private View mPhoneSubmitView;
  private View mUnbindPhoneSubmitView;

  public BindNoticeActivity_ViewBinding(BindNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindNoticeActivity_ViewBinding(final BindNoticeActivity target, View source) {
    this.target = target;

    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.bind_notice_phone, "field 'mPhoneText'", TextView.class);
    View view;
    // These buttons have no fields in the activity, so their views are held here only for unbind.
    view = Utils.findRequiredView(source, R.id.bind_phone_submit, "method 'onViewClick'");
    mPhoneSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_phone_submit, "method 'onViewClick'");
    mUnbindPhoneSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindNoticeActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneText = null;

    mPhoneSubmitView.setOnClickListener(null);
    mPhoneSubmitView = null;
    mUnbindPhoneSubmitView.setOnClickListener(null);
    mUnbindPhoneSubmitView = null;
  }
}
