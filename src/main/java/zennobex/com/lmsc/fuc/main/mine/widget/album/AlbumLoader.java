/*
 * Contract for loading an album file or an image URL into an ImageView at a given width and
 * height.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album;

import android.widget.ImageView;

/**
 * 专辑的图片加载器
 */
public interface AlbumLoader {

    void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int width, int height);

    void loadImage(ImageView imageView, String url, int width, int height);

}
