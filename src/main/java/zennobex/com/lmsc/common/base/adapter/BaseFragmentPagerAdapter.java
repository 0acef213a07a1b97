/*
 * Gives a ViewPager a fixed list of fragments through FragmentPagerAdapter, with an optional title
 * for each page. Holder collects the fragments in the order they are added, and build passes that
 * list and the titles to the private constructor. The adapter keeps the Holder's own list rather
 * than a copy, so a fragment added to the Holder after build also joins that adapter's pages.
 */
package zennobex.com.lmsc.common.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fixed fragments with their titles, built through Holder:
 * new Holder(fm).add(a).add(b).build(titles).
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    private BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1, in the order the fragments were added to the
        // Holder.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragment list. For example, three fragments with
        // two titles give page 2 a null title instead of an index error.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }

    public static class Holder {
        private final FragmentManager mFragmentManager;
        private final List<Fragment> mFragments = new ArrayList<>();

        public Holder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Holder add(Fragment fragment) {
            mFragments.add(fragment);
            return this;
        }

        public BaseFragmentPagerAdapter build(String[] titles) {
            return new BaseFragmentPagerAdapter(mFragmentManager, mFragments, titles);
        }
    }
}
