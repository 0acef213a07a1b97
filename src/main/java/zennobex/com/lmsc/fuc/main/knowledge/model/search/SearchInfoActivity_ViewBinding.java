/*
 * Binds SearchInfoActivity's tab bar, pager, search field and cancel view from its layout, and
 * forwards cancel clicks to the activity's click method. A lookup throws if its id is missing or
 * holds a view of a different type. unbind clears every bound field and the listener, and throws
 * if called a second time.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  private SearchInfoActivity target;

  /**
   * Holds the cancel view so unbind can remove its listener.
   */
  private View view7f0900ac;

  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    // Uses the window's decor view as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTabsView = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabsView'", TabLayout.class);
    // The list id must be a ViewPager in this layout, while SearchActivity's layout uses the same
    // id for a RecyclerView.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.list, "field 'mViewPager'", ViewPager.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'click'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabsView = null;
    target.mViewPager = null;
    target.mSearchName = null;
    target.mCancel = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
