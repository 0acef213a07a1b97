/*
 * Binds the tab layout and pager fields of ChatMainFragment from its root view and wires the
 * search view's clicks to onClick. unbind reverses all of it.
 */
package zennobex.com.lmsc.fuc.main.chat;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NoScrollViewPager;

public class ChatMainFragment_ViewBinding implements Unbinder {
  private ChatMainFragment target;

  private View view7f09040b;

  public ChatMainFragment_ViewBinding(final ChatMainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and the typed lookups also check
    // the view's class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view7f09040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatMainFragment target = this.target;
    // Calling unbind twice throws; the fields are nulled so the fragment no longer holds its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
  }
}
