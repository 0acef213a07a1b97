/*
 * Checks that the photo picker lists the photos found in the media store and returns the tapped
 * photo's path. A content provider registered under the media store authority supplies exactly one
 * camera photo. The test waits until the grid shows that photo, taps it, and reads the path from
 * the activity's result.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.app.Activity;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class PhotoSelectActivityTest extends AppTest {

    /** The device's photo store: one camera photo. */
    public static class Photos extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same one-row cursor, whatever URI, columns, selection or order is
         * asked for. The screen therefore always finds one photo, in the bucket named Camera, with
         * its file path in the DATA column.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor photos = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME});
            photos.addRow(new Object[]{"/sdcard/DCIM/Camera/a.jpg", "Camera"});
            return photos;
        }
        /**
         * Only query is needed, so this method and the three below do nothing and return null or
         * zero.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickAnAvatarFromTheDevicePhotos() throws Exception {
        // The provider is registered before the activity is built, so the screen's photo query
        // resolves to it.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
        Activity activity = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_photos_ar);
        // An adapter count of 1 shows the data has loaded, but a child view exists only after the
        // grid has laid out its row. The click below needs that child, so all three conditions
        // must hold together.
        waitUntil(() -> grid.getAdapter().getCount() == 1 && !texts(activity).isEmpty() && grid.getChildCount() == 1);

        grid.getChildAt(0).performClick();
        // The path comes back in the result intent under pic_path, and the tap also finishes the
        // picker.
        assertEquals("/sdcard/DCIM/Camera/a.jpg", shadowOf(activity).getResultIntent().getStringExtra("pic_path"));
        assertEquals(true, activity.isFinishing());
    }
}
