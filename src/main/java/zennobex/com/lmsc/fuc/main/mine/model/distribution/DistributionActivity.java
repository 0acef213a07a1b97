/*
 * Shows the distribution centre: a header with the user's avatar, nickname and ID above a tab
 * strip and a pager of distribution fragments. initView chooses three pages or two from the
 * boolean intent extra "IS_ZHUBO", then ties the tab strip to the pager. initData calls
 * initRequest, which asks DistributionPresenter for the user info using the id and sign kept in
 * shared preferences. The presenter hands the MineModel back to requestSuccess, which fills the
 * header. initView dereferences the bound view fields, so binding has to be done before it runs.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.base.adapter.BaseFragmentPagerAdapter;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.BusinessDistributionFragment;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.CityDistributionFragment;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.DistributionFragment;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.PagerSlidingTabStrip;

/**
 * 分销中心
 */

public class DistributionActivity extends BaseRequestActivity<DistributionPresenter, MineModel> {
    @BindView(R.id.tv_distribution_user_name)
    TextView            mTvUserName;//用户名
    @BindView(R.id.tv_distribution_user_id)
    TextView            mTvUserId;//用户Id
    @BindView(R.id.civ_distribution_icon)
    CircleImageView     mCircleImageView;//头像
    @BindView(R.id.psts_percentage_indicator)
    PagerSlidingTabStrip mPagerSlidingTabStrip;//Tab
    @BindView(R.id.vp_percentage_viewPager)
    ViewPager         mViewPager;


    @Override
    protected Object getChildView() {
        return R.layout.activity_distribution;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // A missing extra gives false, so the two-page layout is the default.
        boolean isBo = this.getIntent().getBooleanExtra("IS_ZHUBO", false);
        setToolbar(true, getString(R.string.distribution));
        // Each branch builds its pages and its title array together. If a page is added or removed
        // in one branch, keep that branch's string array in step with it.
        if (isBo) {
            mViewPager.setAdapter(new BaseFragmentPagerAdapter.Holder(getSupportFragmentManager())
                    .add(new DistributionFragment())
                    .add(new BusinessDistributionFragment())
                    .add(new CityDistributionFragment())
                    .build(getResources().getStringArray(R.array.distribution)));
        } else {
            mViewPager.setAdapter(new BaseFragmentPagerAdapter.Holder(getSupportFragmentManager())
                    .add(new BusinessDistributionFragment())
                    .add(new CityDistributionFragment())
                    .build(getResources().getStringArray(R.array.distribution_not_anchor)));
        }
        // Tab styling: tabs stretch to fill the strip's width. The 15sp text size and 2dp
        // indicator height are turned into pixels for the device's density before being applied.
        mPagerSlidingTabStrip.setShouldExpand(true);
        mPagerSlidingTabStrip.setTextSize(DisplayUtil.sp2px(this, 15));
        mPagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.c_e31B19));
        mPagerSlidingTabStrip.setIndicatorHeight(DisplayUtil.dip2px(this, 2));
        mPagerSlidingTabStrip.setViewPager(mViewPager);

    }

    @Override
    protected boolean hasProgressStyle() {
        // Returns the opposite of the base class's value, so this screen uses the other progress
        // setting from the default.
        return !super.hasProgressStyle();
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // The id and sign come from the application's shared data manager. The response comes back
        // through the presenter to requestSuccess below.
        mPresenter.getUserInfo(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign());
    }

    @Override
    protected DistributionPresenter getChildPresenter() {
        return new DistributionPresenter(this);
    }


    @Override
    public void requestSuccess(final MineModel model, final BasePresenter.RequestMode requestMode) {
        // Reads everything from the response's data.user object. The ID line is prefixed, so an id
        // of 1024 shows as "ID:1024".
        GlideUtils.setImageUrl(this, model.getData().getUser().getHeader(), mCircleImageView);
        mTvUserName.setText(model.getData().getUser().getNickname());
        mTvUserId.setText("ID:" + model.getData().getUser().getId());

    }

}
