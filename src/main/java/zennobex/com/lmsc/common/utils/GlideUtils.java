package zennobex.com.lmsc.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /** Loads the image at url (a server path or a full address) into the view. */
    public static void setImageUrl(Context context, String url, ImageView imageView) {
        // The url is resolved by ImageUrlHelper first; dontAnimate drops Glide's cross-fade.
        Glide.with(context)
                .load(ImageUrlHelper.getRealImageUrl(url))
                .dontAnimate()
                .into(imageView);
    }
}
