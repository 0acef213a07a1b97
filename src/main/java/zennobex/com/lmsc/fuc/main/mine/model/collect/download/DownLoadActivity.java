/*
 * Shows the download screen: a toolbar whose back arrow calls onBackPressed, a ViewPager of three
 * child fragments and a MagicIndicator tab strip that follows the pager. initView builds the pager
 * adapter first and then the indicator. The indicator's navigator reads the same mTabs array for
 * its tab count and titles, so tab index i selects page i as long as the fragments are added in
 * tab order. ViewPagerHelper.bind passes the pager's scroll and selection callbacks to the
 * indicator, so the underline and title colors follow swipes as well as taps.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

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
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.album.DownLoadAlBumFragment;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.audio.DownLoadAudioFragment;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.downloading.DownloadingFragment;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * desc:下载页面
 */
public class DownLoadActivity extends BaseActivity {

    /**
     * Filled by DownLoadActivity_ViewBinding from R.id.indicator and R.id.view_pager, and set back
     * to null when it unbinds.
     */
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private BaseFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Tab titles. Their order must match the order of the fragments added in intiViewPager, and
     * their length of 3 is the indicator's tab count.
     */
    private String[] mTabs = {"专辑", "声音", "下载中"};

    @Override
    protected Object getChildView() {
        // The layout must contain the indicator, view_pager and mow_toolbar ids that this class
        // and its binding look up.
        return R.layout.activity_download;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar is looked up directly instead of through a BindView field.
        Toolbar toolbar = (Toolbar) findViewById(R.id.mow_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The pager gets its adapter before the indicator is built and bound to it.
        intiViewPager();
        initMagicIndicator();
    }

    private void intiViewPager() {
        // Fragments are added in the same order as mTabs, and build receives that same title
        // array.
        mFragmentPagerAdapter =
            new BaseFragmentPagerAdapter.Holder(getSupportFragmentManager())
                .add(new DownLoadAlBumFragment())
                .add(new DownLoadAudioFragment())
                .add(new DownloadingFragment())
                .build(mTabs);
        mViewPager.setAdapter(mFragmentPagerAdapter);
    }

    private void initMagicIndicator() {
        mIndicator.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always 3, the length of mTabs, which matches the three fragments in the pager.
                return mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal color to the selected color
                // as the page scrolls, instead of switching colors at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_181818));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c_e31B19));
                simplePagerTitleView.setText(mTabs[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // The 20 dp left and 18 dp right padding are converted to pixels for the current
                // screen with DisplayUtil.dip2px.
                simplePagerTitleView.setPadding(DisplayUtil.dip2px(DownLoadActivity.this, 20), 0, DisplayUtil.dip2px(DownLoadActivity.this, 18), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so tapping the third tab (index 2) moves the
                        // pager to the DownloadingFragment page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline only as wide as the title's content, not
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DisplayUtil.dip2px(DownLoadActivity.this, 2));
                indicator.setColors(getResources().getColor(R.color.c_e31B19));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Without this binding, swiping pages would not move the underline or change the title
        // colors.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, DownLoadActivity.class));
    }

}
