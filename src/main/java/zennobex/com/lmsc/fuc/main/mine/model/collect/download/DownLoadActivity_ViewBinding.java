/*
 * Sets DownLoadActivity's indicator and pager fields from views found under a source view, and
 * clears them again on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import zennobex.com.lmsc.R;

public class DownLoadActivity_ViewBinding implements Unbinder {
  private DownLoadActivity target;

  public DownLoadActivity_ViewBinding(DownLoadActivity target) {
    // The default source is the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadActivity_ViewBinding(DownLoadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // message names the field.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DownLoadActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
