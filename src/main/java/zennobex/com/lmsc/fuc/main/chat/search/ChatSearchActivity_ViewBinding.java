/*
 * Binds ChatSearchActivity's search field and cancel view from a root view and routes taps on the
 * cancel view to the activity's click method through a debouncing listener. unbind clears both
 * fields and the listener and works only once; a second call throws IllegalStateException.
 */
package zennobex.com.lmsc.fuc.main.chat.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class ChatSearchActivity_ViewBinding implements Unbinder {
  private ChatSearchActivity target;

  private View mCancelView;

  @UiThread
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSearchActivity_ViewBinding(final ChatSearchActivity target, View source) {
    this.target = target;

    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    View view;
    // Looked up once for both the field and the click handler; the reference is kept so the
    // listener can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'click'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchName = null;
    target.mCancel = null;

    mCancelView.setOnClickListener(null);
    mCancelView = null;
  }
}
