/*
 * Drives the live-preparation screen from its preview to the start of a stream. open() answers the
 * class list, the preview (/api/user/live/init) and the start request (/api/user/live/add), and
 * confirmStart() taps start and accepts the dialog. With a titled preview, the push URL and title
 * reach the next screen and this one finishes. With no preview, the title check stops the start
 * before any add request is sent.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class PrepareLiveActivityTest extends AppTest {

    /**
     * Prefix of every reply; callers append the data value and the closing brace.
     */
    private static final String OK = "{\"status\":0,\"message\":\"ok\",\"data\":";

    private Activity open(String preview) throws Exception {
        signIn("42");
        server.setDispatcher(new Routes()
                .on("/api/live_class", OK + "[{\"id\":\"1\",\"name\":\"Music\"}]}")
                .on("/api/user/live/init", OK + preview + "}")
                .on("/api/user/live/add", OK + "{\"push_url\":\"rtmp://push/1\",\"room_id\":77}}"));
        // Built with no intent extras, so everything shown comes from the server replies.
        Activity activity = Robolectric.buildActivity(PrepareLiveActivity.class).setup().get();
        return activity;
    }

    private static void confirmStart(Activity activity) {
        click(activity.findViewById(R.id.tv_start));
        // The latest dialog is cast to AlertDialog, so the cast fails if the start tap showed some
        // other dialog or none.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void prepareAndStartALive() throws Exception {
        Activity activity = open("{\"id\":\"3\",\"title\":\"Evening talk\",\"price\":\"0\",\"cover_image\":\"c.png\",\"live_class\":\"1\",\"start_at\":\"1700000000\"}");
        waitUntil(() -> texts(activity).contains("Evening talk"));
        confirmStart(activity);
        // The push screen is started only after a reply arrives, so the test waits for it instead
        // of reading it at once.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent push = shadowOf(activity).getNextStartedActivity();
        assertEquals("rtmp://push/1", push.getStringExtra("push_url"));
        assertEquals("Evening talk", push.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startWithoutATitleAsksForOne() throws Exception {
        // A data value of null leaves the preview empty, title included.
        Activity activity = open("null");
        // Waiting for two requests lets the screen's opening requests be made before start is
        // tapped.
        waitUntil(() -> server.getRequestCount() >= 2);
        confirmStart(activity);
        waitUntil(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest r;
        // Drains every recorded request, stopping once none arrives within 200 ms, and checks that
        // none was a start request.
        while ((r = server.takeRequest(200, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
            assertTrue(!r.getPath().startsWith("/api/user/live/add"));
        }
    }
}
