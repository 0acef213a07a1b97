/*
 * Drives JoinActivity through Robolectric against the mock server. The happy path adds a photo
 * through the chooser's camera row and checks that it is uploaded as base64. It then checks that
 * the join form carries the activity id, the bio and the uploaded photo's URL. The other test
 * checks that a missing bio or photo only raises a toast. The main looper is idled after every tap
 * and after every test, because fragment commits, toasts and the tap debounce all run there.
 */
package zennobex.com.lmsc.fuc.main.activity.join;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.widget.album.api.ImageMultipleWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining an activity: JoinActivity with the "id" extra, as the details screen opens it. */
public class JoinActivityTest extends AppTest {

    /**
     * Runs after every test, so work that the last tap posted to the main looper is drained before
     * the next test builds its activity.
     */
    @After
    public void endTapDebounce() {
        shadowOf(Looper.getMainLooper()).idle(); // butterknife re-enables taps on the main looper
    }

    /**
     * The "id" extra "5" is the value the join form later sends as activity_id=5; setup() takes
     * the activity through create, start and resume, so its views exist.
     */
    private JoinActivity open() {
        return Robolectric.buildActivity(JoinActivity.class, new Intent().putExtra("id", "5")).setup().get();
    }

    /**
     * Idling after the click runs whatever the click posted, such as the chooser fragment's
     * commit, so the next lookup can find it.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add tile and then this row of the chooser (camera or gallery). */
    private static void choose(JoinActivity activity, int row) {
        RecyclerView photos = activity.findViewById(R.id.rv);
        // The add tile is the list's last child. With no photos yet, the list holds only that
        // tile, so getChildCount() - 1 is 0.
        tap(((android.view.ViewGroup) photos.getChildAt(photos.getChildCount() - 1)).getChildAt(0)); // the footer tile in its holder
        // The chooser is looked up by its tag "photo". It is present only because tap() idled the
        // looper and let the fragment transaction commit.
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("photo");
        tap(chooser.getView().findViewById(row));
    }

    /** Adds a photo the way a user does: the add tile, "camera", and the camera's picture. */
    private void takePhoto(JoinActivity activity) throws Exception {
        // Storage is marked mounted and CAMERA is granted before the camera row is tapped; under
        // these conditions the activity starts ACTION_IMAGE_CAPTURE, which the next lines check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choose(activity, R.id.tv_popup_person_setting_camera);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result Intent passed below is empty, so the picture is written to images/photo.jpg
        // under the external cache dir before the result is delivered.
        File picture = new File(activity.getExternalCacheDir(), "images/photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 20x20 bitmap compressed to JPEG at quality 80 gives a small, decodable image file.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Queued before receiveResult because delivering the result starts the upload; this
        // file_url is the URL the join form must carry later.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"file_url\":\"http://img.example/p.jpg\"}}");
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        RecordedRequest upload = request();
        assertEquals("/api/common/base64FileUpload", upload.getRequestUrl().encodedPath());
    }

    @Test
    public void joinWithABioAndAPhoto() throws Exception {
        signIn("1");
        final JoinActivity activity = open();
        takePhoto(activity);
        final RecyclerView photos = activity.findViewById(R.id.rv);
        // Two items means the uploaded photo plus the add tile.
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        // the gallery is left the 8 slots still free
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        choose(activity, R.id.tv_popup_person_setting_pic);
        // One photo is used and 8 slots are left for the gallery, so the picker's limit totals
        // nine.
        assertEquals(8, shadowOf(activity).getNextStartedActivity().getIntExtra(ImageMultipleWrapper.KEY_INPUT_LIMIT_COUNT, 0));
        ((EditText) activity.findViewById(R.id.input)).setText("我爱读书");
        reply("{\"status\":0,\"message\":\"ok\"}");
        tap(activity.findViewById(R.id.join));
        RecordedRequest join = request();
        assertEquals("/api/activity_enter/add", join.getRequestUrl().encodedPath());
        // The body is form URL-encoded; decoding it lets the Chinese bio and the JSON quotes be
        // matched literally.
        String form = java.net.URLDecoder.decode(join.getBody().readUtf8(), "UTF-8");
        // The decoded form is the assertion message, so a failure prints the whole body.
        assertTrue(form, form.contains("activity_id=5") && form.contains("summary=我爱读书")
                && form.contains("\"url\":\"http://img.example/p.jpg\""));
        // The toast and finish() follow the asynchronous response, so they are polled for rather
        // than asserted at once.
        waitUntil(() -> "参加成功".equals(ShadowToast.getTextOfLatestToast()) && activity.isFinishing());
    }

    @Test
    public void aBioAndAPhotoAreNeeded() throws Exception {
        // Not signed in, with no bio or photo: only local validation can run.
        JoinActivity activity = open();
        tap(activity.findViewById(R.id.join));
        // The bio is checked first, so the bio toast shows even though the photo is missing too.
        assertEquals("请输入个人简介！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.input)).setText("我爱读书");
        tap(activity.findViewById(R.id.join));
        assertEquals("请上传个人图片！", ShadowToast.getTextOfLatestToast());
        // Neither check reaches the network, and open() sends nothing here.
        assertEquals(0, server.getRequestCount());
    }
}
