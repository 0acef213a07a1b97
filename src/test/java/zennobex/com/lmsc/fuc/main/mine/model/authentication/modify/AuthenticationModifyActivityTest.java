/*
 * Loads the anchor profile into the modify screen, changes only the summary and submits. The
 * update must send back the stored photo and video strings unchanged along with the new summary.
 * The screen must then finish with a toast and RESULT_OK. The CPU ABI is switched to x86 only
 * while the activity is built, and Glide is started before the switch.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication.modify;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthenticationModifyActivityTest extends AppTest {

    @Test
    public void changeKeepsStoredPhotosAndVideoAndSendsNewSummary() throws Exception {
        // FFmpegAndroid, loaded as the screen starts, reads an ARM device's CPU through its own native
        // library (phones only); on an x86 ABI it asks no native code. Under that ABI Robolectric finds
        // no installed package, which Glide reads once as it starts: so Glide starts first.
        String abi = Build.CPU_ABI;
        Glide.get(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        signIn("7");
        Activity activity = Robolectric.buildActivity(AuthenticationModifyActivity.class).setup().get();
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", abi);
        // anchor_photo is a JSON string that holds an array with "a.jpg". anchor_video is a string
        // holding an array whose one element is itself a string containing an object with
        // video_url and cover_url.
        reply("{\"status\":0,\"data\":{\"anchor\":{\"summary\":\"茶艺师\",\"anchor_photo\":\"[\\\"a.jpg\\\"]\","
                + "\"anchor_video\":\"[\\\"{\\\\\\\"video_url\\\\\\\":\\\\\\\"v.mp4\\\\\\\",\\\\\\\"cover_url\\\\\\\":\\\\\\\"c.jpg\\\\\\\"}\\\"]\"}}}");
        // The reply was queued before this check, so the screen's start-up lookup is the request
        // recorded here.
        assertEquals("/api/user/anchor", request().getRequestUrl().encodedPath());
        EditText summary = activity.findViewById(R.id.et_content);
        waitUntil(() -> "茶艺师".equals(summary.getText().toString()));
        // the stored photo and the add tile
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        summary.setText("高级茶艺师");
        reply("{\"status\":0,\"message\":\"ok\"}");
        activity.findViewById(R.id.bt_submit).performClick();
        RecordedRequest update = request();
        assertEquals("/api/user/anchor/update", update.getRequestUrl().encodedPath());
        // The form body is URL-encoded, so it is decoded before the plain-text checks.
        String body = URLDecoder.decode(update.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("anchor_photo=[\"a.jpg\"]"));
        // The nested escapes must come back exactly as they were received, which shows the screen
        // resends the stored video string without re-encoding it.
        assertTrue(body, body.contains("anchor_video=[\"{\\\"video_url\\\":\\\"v.mp4\\\",\\\"cover_url\\\":\\\"c.jpg\\\"}\"]"));
        assertTrue(body, body.contains("summary=高级茶艺师"));
        // Waits until the screen is finishing, so the toast and the result code are set before
        // they are read.
        waitUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
