/*
 * Binds NoFragment's room-id text and routes close-button clicks to its click method through a
 * debouncing listener. unbind clears both and throws if it is called a second time.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class NoFragment_ViewBinding implements Unbinder {
  private NoFragment target;

  private View view2131755656;

  public NoFragment_ViewBinding(final NoFragment target, View source) {
    this.target = target;

    View view;
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.room_id, "field 'mRoomId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomId = null;

    view2131755656.setOnClickListener(null);
    view2131755656 = null;
  }
}
