/*
 * Binds SearchLiveActivity's list, search field and cancel view from a root view. It also routes
 * the cancel view's clicks to the activity's click method through a debouncing listener. unbind
 * undoes all of this once.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.search_live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SearchLiveActivity_ViewBinding implements Unbinder {
  private SearchLiveActivity target;

  private View cancelView;

  public SearchLiveActivity_ViewBinding(SearchLiveActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLiveActivity_ViewBinding(final SearchLiveActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    // The cancel view is also kept in cancelView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'click'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchLiveActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSearchName = null;
    target.mCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
