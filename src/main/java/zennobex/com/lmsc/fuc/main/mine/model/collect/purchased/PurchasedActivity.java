/*
 * Shows purchased content in two swipeable tabs, albums and audio, each backed by its own
 * fragment. initView wires the toolbar back button, then builds the pager before the indicator, so
 * initMagicIndicator binds to a pager that already has its fragments. Tab titles come from mTabs,
 * which both the fragment adapter and the indicator's count read, so its order must match the
 * order in which fragments are added. start launches the screen from a given Activity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased;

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
import zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.album.PurchasedAlbumFragment;
import zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.audio.PurchasedAudioFragment;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class PurchasedActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_pager)
    ViewPager mViewPager;

    /**
     * Tab titles in page order, album then sound; getCount and getTitleView index into this array,
     * so its length must equal the number of fragments added in intiViewPager.
     */
    private String[] mTabs = {"专辑", "声音"};
    private BaseFragmentPagerAdapter mFragmentPagerAdapter;

    @Override
    protected Object getChildView() {
        // The layout must contain the mow_toolbar, indicator and vp_pager ids that initView and
        // the view binding look up.
        return R.layout.activity_download;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The toolbar is looked up directly rather than bound, and its navigation icon behaves
        // like the back key.
        Toolbar mToolbar = (Toolbar) findViewById(R.id.mow_toolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        intiViewPager();
        initMagicIndicator();
    }

    private void intiViewPager() {
        // Fragment order here fixes page order: index 0 is albums and 1 is audio, matching mTabs.
        mFragmentPagerAdapter = new BaseFragmentPagerAdapter.Holder(getSupportFragmentManager())
                .add(new PurchasedAlbumFragment())
                .add(new PurchasedAudioFragment())
                .build(mTabs);
        mViewPager.setAdapter(mFragmentPagerAdapter);
    }

    private void initMagicIndicator() {
        mIndicator.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // CommonNavigator asks this adapter for one title view per tab and a single indicator
        // drawn under the selected title.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls, instead of switching at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_181818));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c_e31B19));
                simplePagerTitleView.setText(mTabs[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // Horizontal padding is uneven, 20dp on the left and 18dp on the right, converted
                // to pixels for the current screen density.
                simplePagerTitleView.setPadding(DisplayUtil.dip2px(PurchasedActivity.this, 20), 0, DisplayUtil.dip2px(PurchasedActivity.this, 18), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so this listener can capture it; tapping a title jumps
                        // the pager to that page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than the full tab
                // width; it is 2dp high and uses the selected-title color.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DisplayUtil.dip2px(PurchasedActivity.this, 2));
                indicator.setColors(getResources().getColor(R.color.c_e31B19));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PurchasedActivity.class);
        activity.startActivity(intent);
    }
}
