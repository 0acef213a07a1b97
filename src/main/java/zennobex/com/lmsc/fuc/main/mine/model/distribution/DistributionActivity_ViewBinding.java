/*
 * Finds the five views of DistributionActivity by resource id, stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's whole window. unbind works only once per instance.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.PagerSlidingTabStrip;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  public DistributionActivity_ViewBinding(DistributionActivity target) {
    // Using the decor view as the search root covers the entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionActivity_ViewBinding(DistributionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted field name goes into that error message.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_distribution_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_distribution_user_id, "field 'mTvUserId'", TextView.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.civ_distribution_icon, "field 'mCircleImageView'", CircleImageView.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_percentage_indicator, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_percentage_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DistributionActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views once bindings are released.
    target.mTvUserName = null;
    target.mTvUserId = null;
    target.mCircleImageView = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
  }
}
