/*
 * Butter Knife binding for JoinActivity. The constructor finds the input field and the photo grid
 * by id, stores them in the activity's fields, and wires the join button to onClick through a
 * debouncing listener. unbind clears those fields and the listener, and a second call throws
 * IllegalStateException.
 */
package zennobex.com.lmsc.fuc.main.activity.join;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class JoinActivity_ViewBinding implements Unbinder {
  private JoinActivity target;

  private View view2131296755;

  public JoinActivity_ViewBinding(JoinActivity target) {
    // The window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public JoinActivity_ViewBinding(final JoinActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the description string names the field in the
    // message.
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join, "method 'onClick'");
    // The button is kept so that unbind can detach its listener.
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    JoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mRecyclerView = null;

    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
