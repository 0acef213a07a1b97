package zennobex.com.lmsc.fuc.main.knowledge.helper;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner loader for live images that loads the path as given, with no URL resolution.
 */
public class GlideLiveImageLoader extends ImageLoader {



    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // FIT_CENTER shows the whole image inside the banner without cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The path parsed as a Uri is set first, so Glide's image replaces it rather than being
        // cleared when a web URL can't be resolved here; path must be a String.
        imageView.setImageURI(Uri.parse((String) path));
        Glide.with(context).load(path).into(imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);

        return imageView;
    }
}
