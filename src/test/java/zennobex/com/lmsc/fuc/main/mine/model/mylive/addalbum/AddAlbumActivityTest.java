/*
 * Covers the album editor in two cases. Editing album 7 loads the class list and the album view by
 * path and adds a camera photo through the photo dialog and two activity results. It then waits
 * for the upload to finish, deletes both photo rows and saves. The save body must keep the loaded
 * id, class and cover with an empty summary, and the activity must finish with RESULT_OK. A new
 * album without a title is refused with a toast and sends nothing after the first load request.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class AddAlbumActivityTest extends AppTest {

    /**
     * OK is the shared prefix of every reply; each route closes the data value and the outer
     * object itself.
     */
    private static final String OK = "{\"status\":0,\"message\":\"ok\",\"data\":";

    /**
     * A null albumId adds no album_id extra and so opens the editor for a new album.
     */
    private Activity open(String albumId) {
        signIn("42");
        server.setDispatcher(new Routes()
                .on("/api/album_class", OK + "[{\"id\":\"2\",\"name\":\"History\"}]}")
                .on("/api/user/live_album/view", OK + "{\"id\":\"7\",\"cover_image\":\"c.png\",\"title\":\"Spring talks\",\"album_class_name\":\"History\","
                        + "\"album_class\":\"2\",\"album_tag\":\"Old\",\"price\":\"3\",\"city_partner_rate\":\"0\",\"two_level_rate\":\"0\","
                        + "\"public\":\"1\",\"summary\":[\"s1.png\"],\"is_point\":\"0\",\"pointtip\":\"tip\"}}")
                .on("/api/user/live_album/save", OK + "{}}")
                .on("/api/common/base64FileUpload", OK + "{\"file_url\":\"up/cam.png\"}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAlbumActivity.class);
        if (albumId != null) intent.putExtra("album_id", albumId);
        return Robolectric.buildActivity(AddAlbumActivity.class, intent).setup().get();
    }

    @Test
    public void editAnAlbumAndSaveIt() throws Exception {
        Activity activity = open("7");
        waitUntil(() -> texts(activity).contains("Spring talks"));
        // A camera photo joins s1.png as the second row, is uploaded, and both rows are deleted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage and a granted camera permission let the photo flow go on to start the
        // camera.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView photos = activity.findViewById(R.id.recyclerView_photo);
        // Position 1 follows the loaded s1.png row; clicking its first child opens the dialog
        // fragment tagged photo.
        click(((ViewGroup) photos.findViewHolderForAdapterPosition(1).itemView).getChildAt(0));
        // Idling lets the dialog fragment commit, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        click(((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("photo")).getView().findViewById(R.id.tv_popup_person_setting_camera));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The camera result is OK with an empty intent; the next started activity's result then
        // carries the file written below.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The JPEG is written to app files before the second result is delivered, because that
        // result carries only the file's path.
        File shot = new File(activity.getFilesDir(), "clipped.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("pic_uri", shot.getPath()));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's progress
        // The new row keeps the local path of the shot and sits at index 1, after the loaded
        // s1.png.
        assertEquals(shot.getPath(), ((SummaryAdapter) photos.getAdapter()).getData().get(1).path);
        // Each pass deletes position 0, so two passes clear both rows; texts is read first so the
        // refreshed views are walked before the holder is fetched.
        for (int row = 0; row < 2; row++) {
            texts(activity);
            photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        }
        click(activity.findViewById(R.id.tv_save));
        RecordedRequest save = request();
        while (!save.getPath().startsWith("/api/user/live_album/save")) save = request();
        String body = save.getBody().readUtf8();
        // summary=%5B%5D is the URL-encoded empty JSON array left after both rows were removed;
        // id, class and cover come from the loaded album.
        assertTrue(body, body.contains("id=7") && body.contains("album_class=2") && body.contains("cover_image=c.png") && body.contains("summary=%5B%5D"));
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aNewAlbumWithoutATitleIsNotSent() throws Exception {
        Activity activity = open(null);
        // The wait makes sure the start-up load is counted, so a count still at 1 after the click
        // shows that save sent nothing.
        waitUntil(() -> server.getRequestCount() >= 1);
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }
}
