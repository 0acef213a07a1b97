/*
 * Supplies the gallery pager with one PhotoViewFragment per URL, built on demand in getItem; as a
 * FragmentStatePagerAdapter, it can destroy off-screen fragments and keep only their saved state.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> urls;
    private int defaultImgRes;


    public PhotoViewPagerAdapter(FragmentManager fm, List<String> urls, int defaultImgRes) {
        super(fm);
        this.urls = urls;
        this.defaultImgRes = defaultImgRes;
    }

    public PhotoViewPagerAdapter(FragmentManager fm,List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoViewFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        // A null or empty list both give zero pages, so getItem is not called in either case.
        return urls == null || urls.size() == 0 ? 0 : urls.size();
    }
}
