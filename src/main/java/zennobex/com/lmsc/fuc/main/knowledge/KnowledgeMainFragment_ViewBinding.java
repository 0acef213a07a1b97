/*
 * Connects KnowledgeMainFragment to its inflated layout. The constructor looks up the tab strip
 * and pager into the fragment's fields and puts click listeners on the search, message and history
 * views, all calling the fragment's click method. unbind reverses this and can run only once per
 * instance.
 */
package zennobex.com.lmsc.fuc.main.knowledge;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class KnowledgeMainFragment_ViewBinding implements Unbinder {
  private KnowledgeMainFragment target;

  private View view2131297291;

  private View view2131296866;

  private View view2131296731;

  public KnowledgeMainFragment_ViewBinding(final KnowledgeMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, so layout ids and field types must match.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The clickable views are kept in fields so unbind can remove their listeners.
    view2131297291 = Utils.findRequiredView(source, R.id.search, "method 'click'");
    // The debounced listener ignores further clicks until the main thread has handled the first
    // one, so a double tap does not open two screens.
    view2131297291.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view2131296866 = Utils.findRequiredView(source, R.id.message, "method 'click'");
    view2131296866.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view2131296731 = Utils.findRequiredView(source, R.id.iv_history, "method 'click'");
    view2131296731.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeMainFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners drops each view's reference back to the fragment, which the anonymous
    // listeners captured.
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
