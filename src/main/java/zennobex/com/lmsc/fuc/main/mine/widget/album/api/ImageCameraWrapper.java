/*
 * Image variant of BasicCameraWrapper. It passes the given context straight to the parent
 * constructor.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.api;

import android.content.Context;

/**
 * 图片相机
 */
public class ImageCameraWrapper extends BasicCameraWrapper<ImageCameraWrapper> {


    public ImageCameraWrapper(Context context) {
        super(context);
    }

    @Override
    public void start() {

    }

}
