/*
 * Shows the user's point balance, three tabbed history lists and a rules dialog. initView displays
 * the balance from the host activity's "point" extra. It then builds a ViewPager of the all,
 * income and used child fragments, links that pager to a MagicIndicator tab strip, and asks the
 * presenter for the "point" rule text. That text arrives through requestSuccess and is kept in
 * mRule_point. Tapping the rule label opens IntegrationRuleDialogFragment with it once it has
 * loaded. The titles in mTabs and the order of the child fragments must stay aligned, because both
 * index the same pages.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.base.adapter.BaseFragmentPagerAdapter;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.childfragment.all_integration.AllIntegrationFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.childfragment.income_integration.IncomeIntegrationFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.childfragment.used_integration.UsedIntegrationFragment;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * 我的钱包中的我的积分Activity下的Fragment
 */

public class MyIntegrationFragment extends BaseFragment<MyIntegrationPresenter, BaseModel> {

    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tv_integration)
    TextView mTvIntegration;
    @BindView(R.id.tv_integration_rule)
    TextView mTvIntegrationRule;

    /**
     * Titles are indexed by page position. The navigator takes its tab count from this array's
     * length, so it must match the three fragments added in initViewPager.
     */
    private String[] mTabs = {"全部", "积分收入", "积分使用"};
    private int mCurrentItem;
    private BaseFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Holds the rule text from the last RuleModel response. It stays null until that request
     * succeeds, and while it is empty the rule dialog does not open.
     */
    private String mRule_point;

    @Override
    protected MyIntegrationPresenter getChildPresenter() {
        return new MyIntegrationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The balance is shown as the raw string from the intent, which is null if the activity
        // was started without the extra.
        String point = getActivity().getIntent().getStringExtra("point");
        mTvIntegration.setText(point);

        // The pager is set up first because initMagicIndicator ends by binding the indicator to
        // mViewPager.
        initViewPager();
        initMagicIndicator();

        // The rule is fetched without a progress display, and the result comes back through
        // requestSuccess.
        mPresenter.rule("point");
    }

    /**
     * 初始化Viewpager
     */
    private void initViewPager() {
        // Pages are added in the same order as mTabs: index 0 is all, 1 is income and 2 is used.
        // The child fragment manager makes these pages belong to this fragment.
        mFragmentPagerAdapter = new BaseFragmentPagerAdapter.Holder(getChildFragmentManager())
                .add(new AllIntegrationFragment())
                .add(new IncomeIntegrationFragment())
                .add(new UsedIntegrationFragment())
                .build(mTabs);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化MagicIndicator（类似TabLayout）
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between grey and red as the pager scrolls, and tapping a title
                // jumps the pager to that index.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.c_999999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.c_e31B19));
                colorTransitionPagerTitleView.setText(mTabs[index]);
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the titles are 16sp.
                colorTransitionPagerTitleView.setTextSize(2, 16.0F);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline a fixed size, 60dp wide and 2dp tall after
                // conversion to pixels, instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dip2px(mContext, 2));
                indicator.setLineWidth(DisplayUtil.dip2px(mContext, 60));

                //设置指示器的颜色
                indicator.setColors(getResources().getColor(R.color.c_e31B19));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles across the full width of the indicator instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode requestModel) {
        // Only rule responses are handled here, and any other model reaching this view is ignored.
        if (data instanceof RuleModel) {
            mRule_point = ((RuleModel) data).getData().getRule_point();
        }
    }

    /**
     * 显示规则说明弹窗
     */
    private void showRule() {
        // The tag lookup stops a second dialog from opening while one is already showing. An empty
        // rule text skips the dialog altogether.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("rule") == null && !TextUtils.isEmpty(mRule_point)) {
            IntegrationRuleDialogFragment.newInstance(mRule_point)
                    .show(getActivity().getSupportFragmentManager(), "rule");
        }
    }

    @OnClick(R.id.tv_integration_rule)
    public void onViewClicked() {
        showRule();
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_my_integration;
    }
}
