/*
 * Connects the search screen's views and click handlers to a SearchActivActivity and later
 * releases them. The constructor finds the back button, list, text field and search button in the
 * source view. It assigns the first three to the activity's fields and routes both button clicks
 * to onViewClicked through debouncing listeners. unbind clears those fields and listeners, and a
 * second call throws IllegalStateException.
 */
package zennobex.com.lmsc.fuc.main.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SearchActivActivity_ViewBinding implements Unbinder {
  private SearchActivActivity target;

  /**
   * Kept so that unbind can detach the listeners set on these two views.
   */
  private View backClickView;
  private View searchClickView;

  public SearchActivActivity_ViewBinding(SearchActivActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivActivity_ViewBinding(final SearchActivActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: the description string names the field and method that need this id, and
    // it appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.search_activ_back, "field 'mActivBack' and method 'onViewClicked'");
    target.mActivBack = Utils.castView(view, R.id.search_activ_back, "field 'mActivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActivRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_activ_recyclerView, "field 'mActivRecyclerView'", RecyclerView.class);
    target.mInputText = Utils.findRequiredViewAsType(source, R.id.search_activ_et_edit, "field 'mInputText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_activ_search, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected by the check above.
    this.target = null;

    target.mActivBack = null;
    target.mActivRecyclerView = null;
    target.mInputText = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
