/*
 * Queries the external media store for image paths and folder names, always ordered by date added,
 * newest first. Each method runs its own query and closes the cursor. getAlbums builds the album
 * list from a single pass of the rows.
 */
package zennobex.com.lmsc.common.manager.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoSelectActivity;

/**
 * Reads the device's photos from the media store, newest first.
 */
public class AlbumController {
    /**
     * Column 0 is the file path and column 1 is the folder name; the loops read them by these
     * indexes.
     */
    private static final String[] COLUMNS = {MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
    private static final String ORDER = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";

    private final ContentResolver mResolver;

    public AlbumController(Context context) {
        mResolver = context.getContentResolver();
    }

    /** Every photo's path. */
    public List<String> getCurrent() {
        // With no selection, this returns every image's path.
        return query(null, null);
    }

    /** The recent-photos album followed by one album per folder. */
    public List<AlbumModel> getAlbums() {
        List<AlbumModel> albums = new ArrayList<>();
        Map<String, AlbumModel> byName = new LinkedHashMap<>();
        AlbumModel recent = null;
        // A null cursor leaves only the empty recent album below.
        Cursor cursor = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, null, null, ORDER);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String name = cursor.getString(1);
                // Rows come newest first, so the first row's path becomes the recent album's
                // cover.
                if (recent == null) {
                    recent = new AlbumModel(PhotoSelectActivity.RECCENT_PHOTO, 0, path);
                }
                // The recent album counts every photo; it starts at 0 and is incremented for the
                // first row as well.
                recent.increaseCount();
                AlbumModel album = byName.get(name);
                if (album == null) {
                    // The first row seen for a folder is its newest, so it becomes that folder's
                    // cover. The LinkedHashMap keeps folders in the order of their newest photo.
                    byName.put(name, new AlbumModel(name, 1, path));
                } else {
                    album.increaseCount();
                }
            }
            cursor.close();
        }
        // With no photos, the recent album is still listed, with a count of 0 and no cover.
        if (recent == null) {
            recent = new AlbumModel(PhotoSelectActivity.RECCENT_PHOTO, 0, null);
        }
        // The recent album starts as the shown one.
        recent.setCheck(true);
        albums.add(recent);
        albums.addAll(byName.values());
        return albums;
    }

    /** The paths of the photos in the named folder. */
    public List<String> getAlbum(String name) {
        // The folder name is passed as a bound argument, not pasted into the selection text.
        return query(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?", new String[]{name});
    }

    private List<String> query(String selection, String[] args) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection, args, ORDER);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }
}
