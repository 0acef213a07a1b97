/*
 * Covers the background-music screen in two ways. A reply from /api/user/resource with one track
 * must put that track's name on screen. Picking a local file to upload must end in a toast
 * beginning "上传失败". The second test drives the upload by clicking the upload row, taking the
 * intent the activity started for a result and feeding back a file URI as the chosen item.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class MusicActivityTest extends AppTest {

    @Test
    public void backgroundMusicListsTheUploadedTracks() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes().on("/api/user/resource", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"3\",\"name\":\"Rain song\",\"content\":\"m.mp3\",\"other\":\"90\"}]}}"));
        Activity activity = Robolectric.buildActivity(MusicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        waitUntil(() -> texts(activity).contains("Rain song"));
    }

    @Test
    public void uploadedMusicReportsTheCloudFailure() throws Exception {
        signIn("42");
        // Grants read-storage access before the screen opens. /api/user/resource answers with an
        // empty list and /api/signature/qcloud with a signature string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        server.setDispatcher(new Routes().on("/api/user/resource", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":0,\"list\":[]}}")
                .on("/api/signature/qcloud", "{\"status\":0,\"data\":{\"signature\":\"sig\"}}"));
        Activity activity = Robolectric.buildActivity(MusicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        waitUntil(() -> activity.findViewById(R.id.ll_upload_music) != null); // the loading view stands in until the list comes
        activity.findViewById(R.id.ll_upload_music).performClick();
        // Runs the main looper's pending tasks so that work posted by the click has happened
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        // The chosen file exists in the app's files directory but holds no bytes.
        song.createNewFile();
        // Delivers RESULT_OK to the pending request with the file's URI as the data, the same
        // route a real file chooser's answer takes.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
    }
}
