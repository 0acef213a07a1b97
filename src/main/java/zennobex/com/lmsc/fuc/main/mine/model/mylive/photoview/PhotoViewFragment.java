/*
 * Shows one pager page's image in a zoomable PhotoView, loading it with Glide from the URL in the
 * fragment's arguments and hiding a progress bar once the load ends, whether it succeeds or fails.
 * A tap on the image finishes the host. The fragment should be created through newInstance, since
 * initView reads the "url" argument that only newInstance stores.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class PhotoViewFragment extends BaseFragment {

    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    @BindView(R.id.loading)
    ProgressBar mProgressBar;

    /**
     * Stores the URL under "url", the key initView reads; PhotoViewPagerAdapter calls this once
     * for each page it creates.
     */
    public static Fragment newInstance(String item) {
        Fragment fragment = new PhotoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", item);
        fragment .setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceStat) {

        String url = getArguments().getString("url");
        // The URL is passed through ImageUrlHelper.getRealImageUrl, then decoded as a Bitmap
        // scaled with fitCenter to fit inside the view; DiskCacheStrategy.ALL keeps both the
        // source and the resized result on disk.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(url))
                .asBitmap()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // The field becomes null once unbind clears the bindings, and Glide can
                        // still report after that, hence the check.
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        // Returning false leaves Glide's default handling in place, so it still
                        // updates the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        // As on failure, false lets Glide set the bitmap on the PhotoView.
                        return false;
                    }
                })
                .dontAnimate()
                .into(mPhotoView);
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        //点击后退
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls finish directly, so PhotoViewActivity's onBackPressed, which clears
                // the full-screen flag first, does not run on this path.
                mContext.finish();
            }
        });
    }

    @Override
    public void requestSuccess(BaseModel mode, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_photo_view;
    }
}
