/*
 * Represents one photo list item as a content Uri, a remote url or a local path, and reports its
 * type through getItemType() for MultiItemEntity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.net.Uri;

import zennobex.com.lmsc.lib.common.adapter.entity.MultiItemEntity;

public class PhotoModel implements MultiItemEntity {


    public Uri uri;
    public int type;
    public String url;
    public String path;

    public String getPath() {
        return path;
    }

    /**
     * Returns this so the call can be chained after a constructor.
     */
    public PhotoModel setPath(String path) {
        this.path = path;
        return this;
    }

    public PhotoModel(int type) {
        this.type = type;
    }
    /**
     * Every constructor except PhotoModel(int) leaves type at 0.
     */
    public PhotoModel(Uri uri) {
        this.uri = uri;
    }

    public PhotoModel(String url) {
        this.url = url;
    }

    public PhotoModel() {
    }

    @Override
    public int getItemType() {
        return type;
    }
}
