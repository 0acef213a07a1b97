/*
 * Supplies pages and titles to a ViewPager from two lists owned by the caller and read by index.
 * The count follows the title list, so fragments and titles must grow in step, and the caller must
 * call notifyDataSetChanged after adding.
 */
package zennobex.com.lmsc.fuc.main.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;

public class ActivityPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;
    private List<String> mTabStrs;

    public ActivityPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> tabStrs) {
        super(fm);
        mFragments = fragments;
        mTabStrs = tabStrs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabStrs.get(position);
    }

    @Override
    public int getCount() {
        // A title without a matching fragment would make getItem read past the end of mFragments.
        return mTabStrs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
