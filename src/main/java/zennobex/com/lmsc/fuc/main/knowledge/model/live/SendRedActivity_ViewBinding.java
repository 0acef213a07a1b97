/*
 * Binds SendRedActivity's views. Three fields are looked up by id and assigned, and the send and
 * recharge buttons each get a debouncing listener that forwards to the activity's click method,
 * which tells them apart by id. Both buttons are kept in fields so unbind can detach their
 * listeners.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SendRedActivity_ViewBinding implements Unbinder {
  private SendRedActivity target;

  /**
   * Send button, held so unbind can remove its listener.
   */
  private View view7f090425;

  /**
   * Recharge button, held for the same reason.
   */
  private View view7f0903c7;

  public SendRedActivity_ViewBinding(SendRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendRedActivity_ViewBinding(final SendRedActivity target, View source) {
    this.target = target;

    View view;
    target.mAount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAount'", EditText.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", EditText.class);
    target.mYue = Utils.findRequiredViewAsType(source, R.id.v_yue, "field 'mYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'click'");
    view7f090425 = view;
    // DebouncingOnClickListener ignores a click that follows right after another handled one, so a
    // fast double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'click'");
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendRedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAount = null;
    target.mNum = null;
    target.mYue = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity through target.
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
  }
}
