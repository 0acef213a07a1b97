package zennobex.com.lmsc.fuc.main.mine.widget.album.impl;

import java.util.ArrayList;

import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;

/**
 * What the album page does once the picking is done or given up.
 */
public interface AlbumCallback {

    /**
     * The Context hosting AlbumFragment must implement this, because the fragment casts it.
     */
    void onAlbumResult(ArrayList<AlbumFile> result);

    void onAlbumCancel();
}
