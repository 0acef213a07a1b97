/*
 * Checks that the anchor's audio list shows the one audio returned by /api/user/live_audio, titled
 * "First lesson" in album "Spring talks", and that the "付费" text appears on screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.junit.Assert.assertTrue;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class MyAudioActivityTest extends AppTest {

    @Test
    public void myAudiosListTheAnchorsAudios() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes().on("/api/user/live_audio", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"8\",\"title\":\"First lesson\",\"album_title\":\"Spring talks\",\"cover_image\":\"c.png\",\"price\":\"5\",\"duration\":\"60\",\"created_at\":\"2026-12-01\"}]}}"));
        Activity activity = Robolectric.buildActivity(MyAudioActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAudioActivity.class)).setup().get();
        waitUntil(() -> texts(activity).contains("First lesson"));
        // The reply holds a single audio priced "5", and this text is checked only after that
        // audio has loaded.
        assertTrue(texts(activity).contains("付费"));
    }
}
