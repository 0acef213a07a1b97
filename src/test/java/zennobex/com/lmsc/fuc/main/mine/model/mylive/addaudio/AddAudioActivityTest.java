/*
 * Covers the audio editor in two cases. Editing audio 8 loads the album list and the audio view by
 * path and waits for both titles. It then saves and checks that the form body keeps id 8, album 7
 * and the title, and waits for the activity to finish. A new audio without a title is refused with
 * a toast and sends nothing after its first request.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class AddAudioActivityTest extends AppTest {

    /**
     * OK is the shared prefix of every reply; each route closes the data value and the outer
     * object itself.
     */
    private static final String OK = "{\"status\":0,\"message\":\"ok\",\"data\":";

    /**
     * A null audioId adds no audio_id extra and so opens the editor for a new audio.
     */
    private Activity open(String audioId) {
        signIn("42");
        server.setDispatcher(new Routes()
                .on("/api/user/live_album", OK + "{\"count\":1,\"list\":[{\"id\":\"7\",\"title\":\"Spring talks\"}]}}")
                .on("/api/user/live_audio/view", OK + "{\"title\":\"First lesson\",\"album_id\":\"7\",\"album_title\":\"Spring talks\",\"price\":\"1\","
                        + "\"city_partner_rate\":\"0\",\"two_level_rate\":\"0\",\"cover_image\":\"c.png\",\"is_point\":\"0\",\"pointtip\":\"tip\"}}")
                .on("/api/user/live_audio/save", OK + "{}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAudioActivity.class);
        if (audioId != null) intent.putExtra("audio_id", audioId);
        return Robolectric.buildActivity(AddAudioActivity.class, intent).setup().get();
    }

    @Test
    public void editAnAudioAndSaveIt() throws Exception {
        Activity activity = open("8");
        // Waiting for both titles means both the audio view and the album title have been applied
        // before save is clicked.
        waitUntil(() -> texts(activity).contains("First lesson") && texts(activity).contains("Spring talks"));
        click(activity.findViewById(R.id.tv_save));
        RecordedRequest save = request();
        while (!save.getPath().startsWith("/api/user/live_audio/save")) save = request();
        String body = save.getBody().readUtf8();
        // Only the prefix title=First is checked, because the space in the loaded title is encoded
        // in the form body.
        assertTrue(body, body.contains("id=8") && body.contains("album_id=7") && body.contains("title=First"));
        waitUntil(activity::isFinishing);
    }

    @Test
    public void aNewAudioWithoutATitleIsNotSent() throws Exception {
        Activity activity = open(null);
        // The wait makes sure the start-up request is counted, so a count still at 1 after the
        // click shows that save sent nothing.
        waitUntil(() -> server.getRequestCount() >= 1);
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }
}
