/*
 * Loads banner images with Glide after passing each path through ImageUrlHelper.getRealImageUrl
 * and stripping backslashes.
 */
package zennobex.com.lmsc.fuc.main.knowledge.helper;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;

public class GlideImageLoader  extends ImageLoader {

    /**
     * Scale type chosen through the constructor; it is CENTER_CROP when none is given.
     */
    ImageView.ScaleType mType=ImageView.ScaleType.CENTER_CROP;


    public GlideImageLoader(){

    }

    public GlideImageLoader(ImageView.ScaleType scaleType){
        mType=scaleType;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String, or the cast throws ClassCastException. Backslashes are removed
        // after the helper runs, so img\/a.jpg becomes img/a.jpg.
        String url= ImageUrlHelper.getRealImageUrl((String) path).replace("\\","");
        Log.d("GlideImageLoader",url);

        Glide.with(context).load(url).into(imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        // A plain ImageView with default settings, which displayImage then fills.
        return new ImageView(context);
    }
}
