/*
 * Checks the feedback screen's submit flow with a camera photo attached. Each submit first uploads
 * the photo, then sends the feedback text along with the file url the upload returned. A failed
 * feedback reply allows a second submit, which must carry only its own upload. Replies are queued
 * in the order the requests are made: upload first, feedback second. A second test checks that
 * empty feedback gets a prompt and sends nothing.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class SuggestionActivityTest extends AppTest {

    private Activity open() {
        signIn("42");
        return Robolectric.buildActivity(SuggestionActivity.class).setup().get();
    }

    @Test
    public void feedbackWithAPhotoUploadsItThenSendsTheFeedback() throws Exception {
        Activity activity = open();
        // Storage is mounted and camera and storage permissions are granted before the first
        // picture slot is clicked, because the test expects that click to start the camera.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        texts(activity);
        RecyclerView pictures = activity.findViewById(R.id.rv_suggestion_recyclerView);
        pictures.getChildAt(0).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written to the images folder of the external cache, under the last segment
        // of the camera's output URI. Three bytes are enough to make a non-empty file.
        try (FileOutputStream photo = new FileOutputStream(new File(activity.getExternalCacheDir() + "/images", output.getLastPathSegment()))) {
            photo.write(new byte[]{1, 2, 3});
        }
        // Delivers RESULT_OK for the camera intent, as if a photo had been taken.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"file_url\":\"up/1.png\"}}");
        reply("{\"status\":1,\"message\":\"服务繁忙\"}");
        ((EditText) activity.findViewById(R.id.et_suggestion_edit)).setText("The player stops");
        click(activity.findViewById(R.id.tv_suggestion_commit));
        // The first request of a submit must be the upload.
        assertEquals("/api/common/base64FileUpload", request().getRequestUrl().encodedPath());
        waitUntil(() -> server.getRequestCount() >= 2);
        // Once two requests have arrived, the next recorded one is the feedback. It must carry the
        // uploaded file url, either URL-encoded or raw.
        String feedback = request().getBody().readUtf8();
        assertTrue(feedback, feedback.contains("up%2F1.png") || feedback.contains("up/1.png"));
        waitUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));

        // sent again: only this submit's upload goes with it
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"file_url\":\"up/2.png\"}}");
        reply("{\"status\":0,\"message\":\"ok\"}");
        click(activity.findViewById(R.id.tv_suggestion_commit));
        // Consumes the second upload request, so the next request read is the second feedback.
        request();
        waitUntil(() -> server.getRequestCount() >= 4);
        String again = request().getBody().readUtf8();
        // The resent feedback must carry only this submit's url, up/2.png, and nothing from the
        // first upload.
        assertTrue(again, (again.contains("up%2F2.png") || again.contains("up/2.png")) && !again.contains("1.png"));
        waitUntil(() -> "感谢您的意见，我们会及时改进".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackIsAskedForAndNothingIsSent() {
        Activity activity = open();
        // Submitting with the text field left empty must show the prompt without any request.
        click(activity.findViewById(R.id.tv_suggestion_commit));
        assertEquals("请输入你要反馈的问题", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
