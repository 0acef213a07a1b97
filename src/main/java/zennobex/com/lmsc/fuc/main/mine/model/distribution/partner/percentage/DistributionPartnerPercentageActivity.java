/*
 * Shows a screen with two swipeable tabs of partner percentage records, one page per fragment.
 * initView finds the tab strip and pager and sets the titled toolbar. initData then builds a
 * fragment adapter, attaches it to the pager, and styles the strip before linking the two; each
 * fragment loads its own data.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.base.adapter.BaseFragmentPagerAdapter;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods.GoodsPartnerPercentageFragment;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.knowledge.KnowledgePartnerPercentageFragment;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.PagerSlidingTabStrip;

public class DistributionPartnerPercentageActivity extends BaseActivity {

    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;

    @Override
    protected Object getChildView() {
        // The layout id is returned boxed as an Object, as the overridden signature requires.
        return R.layout.activity_distribution_percentage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = (PagerSlidingTabStrip) findViewById(R.id.psts_percentage_indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_percentage_viewPager);
        setToolbar(true, getString(R.string.distribution_partner_percentage));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The knowledge page is added first and the goods page second, and the titles come from
        // the string array, so keep the array's order in step with these add calls.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter.Holder(
                getSupportFragmentManager())
                .add(new KnowledgePartnerPercentageFragment())
                .add(new GoodsPartnerPercentageFragment())
                .build(getResources().getStringArray(R.array.distribution_percentage));

        mViewPager.setAdapter(adapter);

        mIndicator.setShouldExpand(true);
        mIndicator.setTextSize(DisplayUtil.sp2px(this, 15));
        mIndicator.setIndicatorColor(getResources().getColor(R.color.c_e31B19));
        mIndicator.setIndicatorHeight(DisplayUtil.dip2px(this, 2));
        // Linked last, once the pager has its adapter and the strip has its style.
        mIndicator.setViewPager(mViewPager);
    }
}
