/*
 * Abstract ViewPager adapter that shows one full-screen, zoomable image per list item and leaves
 * the actual image loading to subclasses through loadPreview.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.fuc.main.mine.widget.album.widget.photoview.AttacherImageView;
import zennobex.com.lmsc.fuc.main.mine.widget.album.widget.photoview.PhotoViewAttacher;

/**
 * 大图预览
 */
public abstract class BasicPreviewAdapter<T> extends PagerAdapter {

    private Context mContext;

    private List<T> mPreviewList;

    public BasicPreviewAdapter(Context context, List<T> previewList) {
        this.mContext = context;
        this.mPreviewList = previewList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mPreviewList == null ? 0 : mPreviewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a new view with its own PhotoViewAttacher; nothing is reused between
        // pages.
        AttacherImageView view = new AttacherImageView(mContext);
        // -1 is MATCH_PARENT for both width and height, so the image fills the pager.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        view.setAttacher(new PhotoViewAttacher(view));
        // The boolean returned by loadPreview is ignored here.
        loadPreview(view, mPreviewList.get(position), position);
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    /**
     * 加载预览图片
     */
    protected abstract boolean loadPreview(ImageView imageView, T imagePath, int position);
}
