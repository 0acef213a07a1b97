/*
 * Supplies pages to a ViewPager from a caller-owned list of prebuilt fragments, each titled by
 * position from a parallel array.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;

public class SearchInfoPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;
    private String[] mTitles;

    public SearchInfoPagerAdapter(FragmentManager fm, String[] mTitles, List<BaseFragment> mFragments) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragments = mFragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment at that position; FragmentPagerAdapter calls this only for
        // pages it has not yet created.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles alone, so the fragment list needs at least as many
        // entries, or getItem throws for the extra positions.
        return mTitles == null ? 0 : mTitles.length;
    }
}
