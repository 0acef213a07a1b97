/*
 * Feeds the knowledge pager from two lists it shares with the fragment that owns them: titles for
 * the tabs and fragments for the pages.
 */
package zennobex.com.lmsc.fuc.main.knowledge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private List<String> mTabStrs;

    /**
     * Stores the caller's list references rather than copies, so items the caller adds show up
     * after notifyDataSetChanged.
     */
    public KnowledgePagerAdapter(FragmentManager fm, ArrayList<Fragment> phoneTestFragments, List<String> tabStrs) {
        super(fm);
        this.mFragments = phoneTestFragments;
        this.mTabStrs = tabStrs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabStrs.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so every title needs a fragment at the same index,
        // or getItem throws IndexOutOfBoundsException.
        return mTabStrs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
