/*
 * Walks the avatar change from start to end. The settings screen opens the camera with an output
 * file, and the test writes a JPEG there and returns RESULT_OK. The screen then starts
 * PhotoClipActivity with that file's path, and the clipper writes its result and finishes. The
 * settings screen uploads the clipped image and must save the reply's file_url as the profile
 * header, so the server sees the profile load, the upload and the save in that order.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;

public class PhotoClipActivityTest extends AppTest {

    @Test
    public void avatarFromTheCameraIsClippedAndUploaded() throws Exception {
        signIn("42");
        // Mounted external storage plus the camera and storage permissions let the screen go
        // straight to the camera without asking.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        reply(PersonalSettingPickersTest.PROFILE);
        Activity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        // Consumes the profile request, so the next request() returns the upload.
        request();
        click(settings.findViewById(R.id.fl_personal_setting_head_icon_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_person_setting_camera).performClick();
        Intent camera = shadowOf(settings).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera writes its shot to the file the screen named.
        android.net.Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The path is rebuilt from the URI's last segment under the external cache images folder,
        // where the screen is expected to have put the file.
        File[] shots = {new File(new File(settings.getExternalCacheDir(), "images"), output.getLastPathSegment())};
        Bitmap shot = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // A single opaque colour is enough, because only a readable, non-empty image file matters.
        shot.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(shots[0])) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data is null because the shot is in the output file, not in the result intent.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);
        Intent clip = shadowOf(settings).getNextStartedActivity();
        // The clip screen is handed the plain file path, not the URI.
        assertEquals(shots[0].getAbsolutePath(), clip.getStringExtra("pic_path"));

        Activity clipper = Robolectric.buildActivity(PhotoClipActivity.class, clip).setup().get();
        click(clipper.findViewById(R.id.tv_photo_clip_ensure));
        assertTrue(clipper.isFinishing());
        Intent clipped = shadowOf(clipper).getResultIntent();
        // pic_uri holds a file path, and the clipped file must not be empty.
        assertTrue(new File(clipped.getStringExtra("pic_uri")).length() > 0);

        // Two replies are queued in order: the first answers the upload with a file_url, the
        // second answers the profile save that follows it.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"file_url\":\"up/a.jpg\"}}");
        reply("{\"status\":0,\"message\":\"ok\"}");
        // Feeds the clipper's own result code and intent back to the settings screen, as a
        // finished child activity would.
        shadowOf(settings).receiveResult(clip, shadowOf(clipper).getResultCode(), clipped);
        RecordedRequest upload = request();
        assertEquals("/api/common/base64FileUpload", upload.getRequestUrl().encodedPath());
        // The upload is sent as a base64 PNG data URI, even though the shot was written as JPEG.
        assertTrue(URLDecoder.decode(upload.getBody().readUtf8(), "UTF-8").startsWith("base64_image_content=data:image/png;base64,"));
        // Three requests in all: profile load, upload and save. The save is sent only after the
        // upload reply arrives.
        waitUntil(() -> server.getRequestCount() == 3);
        RecordedRequest header = request();
        assertEquals("/api/user/info/save", header.getRequestUrl().encodedPath());
        assertTrue(URLDecoder.decode(header.getBody().readUtf8(), "UTF-8").contains("header=up/a.jpg"));
    }
}
