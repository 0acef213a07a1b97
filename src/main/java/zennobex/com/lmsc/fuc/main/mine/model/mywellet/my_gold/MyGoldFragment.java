/*
 * Shows the user's gold balance above two swipeable pages, received gifts and sent gifts, with a
 * tab strip that follows the pager. initView builds the pager, then the tab strip bound to it, and
 * then asks MyGoldPresenter for the wallet. The answer returns through requestSuccess, which
 * writes the balance into mTvGold. onResume repeats the wallet request once initView has run, so
 * the balance is fetched again when the user comes back from the recharge or add-gold screens
 * opened by the two buttons.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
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
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.MyWalletResult;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.addgold.AddGoldActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.childfragment.received.ReceivedGiftFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.childfragment.sendout.SendoutGiftFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.RechargeActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class MyGoldFragment extends BaseFragment<MyGoldPresenter, BaseModel> {

    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_gold)
    TextView mTvGold;
    @BindView(R.id.bt_charge)
    Button mBtCharge;
    @BindView(R.id.bt_withdraw)
    Button mBtWithdraw;
    /**
     * Tab titles. Their order must match the order in which fragments are added in initViewPager,
     * because the pager adapter and the tab strip both index into this array: 0 is received, 1 is
     * sent.
     */
    private String[] mTabs = {"收到的礼物", "送出的礼物"};
    private int mCurrentItem;
    private BaseFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Starts true and is cleared at the end of initView, so onResume sends its own wallet request
     * only after the initial one has been made.
     */
    private boolean isFirst = true;

    @Override
    protected int getChildView() {
        return R.layout.fragment_my_gold;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The pager and its adapter must exist before initMagicIndicator binds the tab strip to it
        // and wires tab clicks to setCurrentItem.
        initViewPager();
        initMagicIndicator();
        mPresenter.wallet();
        isFirst = false;
    }

    private void initViewPager() {
        // Uses the child fragment manager, so the two page fragments belong to this fragment
        // rather than to the hosting activity.
        mFragmentPagerAdapter = new BaseFragmentPagerAdapter.Holder(getChildFragmentManager())
                .add(new ReceivedGiftFragment())
                .add(new SendoutGiftFragment())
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

    @Override
    protected MyGoldPresenter getChildPresenter() {
        return new MyGoldPresenter(this);
    }

    /**
     * Refreshes the wallet balance when returning to this screen, skipping the initial load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            mPresenter.wallet();
        }
    }
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry in mTabs, so adding a tab means adding both a title here and
                // a page fragment in initViewPager.
                return mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colour resources as the pager
                // scrolls, with 16sp text.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.c_999999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.c_e31B19));
                colorTransitionPagerTitleView.setText(mTabs[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final, so each title switches the pager to its own
                        // page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 80dp width set below, 2dp thick,
                // instead of sizing it to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                int dip2px = DisplayUtil.dip2px(mContext, 2);
                indicator.setLineHeight(dip2px);
                indicator.setLineWidth(DisplayUtil.dip2px(mContext,80));
                indicator.setColors(getResources().getColor(R.color.c_e31B19));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the underline tracks
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        // Results of any other type are ignored, so only a wallet response changes the displayed
        // balance.
        if(model instanceof MyWalletResult){
            mTvGold.setText(((MyWalletResult)model).getData().getGold());
        }
    }

    @OnClick({R.id.bt_charge, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        // Charge opens RechargeActivity; withdraw opens AddGoldActivity.
        switch (view.getId()) {
            case R.id.bt_charge:
                RechargeActivity.start(mContext);
                break;
            case R.id.bt_withdraw:
                AddGoldActivity.start(mContext);
                break;
        }
    }
}
