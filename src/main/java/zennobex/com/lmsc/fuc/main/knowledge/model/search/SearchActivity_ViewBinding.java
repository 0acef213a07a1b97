/*
 * Connects SearchActivity's annotated fields to views in its layout and routes clicks on the
 * cancel and delete views to the activity's click method. The one-argument constructor searches
 * from the window's decor view. unbind clears every field and both listeners, and may run only
 * once.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the listener from the cancel view.
   */
  private View view7f0900ac;

  private View view7f0900f3;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or names a view of another type, so layout edits
    // must keep these ids.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'click'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    view7f0900ac = view;
    // This anonymous listener holds the target activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_record, "field 'mDelete_record' and method 'click'");
    target.mDelete_record = Utils.castView(view, R.id.delete_record, "field 'mDelete_record'", TextView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSearchName = null;
    target.mCancel = null;
    target.mDelete_record = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
