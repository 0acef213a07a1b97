/*
 * Binds ActivityMainFragment's tab layout and pager fields, and routes debounced clicks on the
 * search, message and publish views to its click method. The three view fields keep those views so
 * unbind can detach their listeners. unbind clears every reference and may run only once.
 */
package zennobex.com.lmsc.fuc.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class ActivityMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ActivityMainFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two view fields serve the
   * same purpose.
   */
  private View view2131297291;

  private View view2131296866;

  private View view2131296986;

  public ActivityMainFragment_ViewBinding(final ActivityMainFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'click'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'click'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'click'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMainFragment target = this.target;
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
