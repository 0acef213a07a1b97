/*
 * Shows a screen with two swipeable tabs of percentage records, a knowledge tab followed by a
 * goods tab, each backed by its own list fragment. initView finds the tab strip and the pager and
 * sets the toolbar title. initData then fills the pager and styles the strip, so it relies on
 * initView having assigned both views first. The strip is attached to the pager last, once the
 * adapter exists.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.base.adapter.BaseFragmentPagerAdapter;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.goods.GoodsPercentageFragment;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.knowledge.KnowledgePercentageFragment;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.PagerSlidingTabStrip;

public class DistributionPercentageActivity extends BaseActivity {

    PagerSlidingTabStrip mIndicator;

    ViewPager mViewPager;


    @Override
    protected Object getChildView() {
        return R.layout.activity_distribution_percentage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = (PagerSlidingTabStrip) findViewById(R.id.psts_percentage_indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_percentage_viewPager);
        setToolbar(true, getString(R.string.distribution_percentage));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fragment order fixes the tab positions: index 0 is knowledge and index 1 is goods. The
        // title array is passed to build together with them, so its entries follow the same order.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter.Holder(getSupportFragmentManager())
                .add(new KnowledgePercentageFragment())
                .add(new GoodsPercentageFragment())
                .build(getResources().getStringArray(R.array.distribution_percentage)));

        mViewPager.setCurrentItem(0);

        mIndicator.setShouldExpand(true);
        mIndicator.setTextSize(DisplayUtil.sp2px(this, 15));
        mIndicator.setIndicatorColor(getResources().getColor(R.color.c_e31B19));
        mIndicator.setIndicatorHeight(DisplayUtil.dip2px(this, 2));
        mIndicator.setViewPager(mViewPager);

    }
}
