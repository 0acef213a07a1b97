/*
 * A Butter Knife binding for CollectFragment's four shortcut TextViews. It sends every click on
 * them to onViewClicked through a DebouncingOnClickListener. unbind nulls the fields and detaches
 * each listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Each clicked view is kept here so unbind can remove its listener. The four fields follow
   * binding order: download, purchased, love, goods.
   */
  private View view2131297556;

  private View view2131297559;

  private View view2131297558;

  private View view2131297557;

  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such view, and the message names both the field
    // and the click method it was needed for.
    view = Utils.findRequiredView(source, R.id.tv_mine_collect_download, "field 'mTvMineCollectDownload' and method 'onViewClicked'");
    target.mTvMineCollectDownload = Utils.castView(view, R.id.tv_mine_collect_download, "field 'mTvMineCollectDownload'", TextView.class);
    view2131297556 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collect_purchased, "field 'mTvMineCollectPurchased' and method 'onViewClicked'");
    target.mTvMineCollectPurchased = Utils.castView(view, R.id.tv_mine_collect_purchased, "field 'mTvMineCollectPurchased'", TextView.class);
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collect_love, "field 'mTvMineCollectLove' and method 'onViewClicked'");
    target.mTvMineCollectLove = Utils.castView(view, R.id.tv_mine_collect_love, "field 'mTvMineCollectLove'", TextView.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collect_goods, "field 'mTvMineCollectGoods' and method 'onViewClicked'");
    target.mTvMineCollectGoods = Utils.castView(view, R.id.tv_mine_collect_goods, "field 'mTvMineCollectGoods'", TextView.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // Unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMineCollectDownload = null;
    target.mTvMineCollectPurchased = null;
    target.mTvMineCollectLove = null;
    target.mTvMineCollectGoods = null;

    // Each listener holds the final target, so clearing it stops the views from keeping the
    // fragment reachable after unbind.
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
  }
}
