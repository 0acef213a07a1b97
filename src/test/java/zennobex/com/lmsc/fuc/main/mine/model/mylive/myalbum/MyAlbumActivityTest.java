/*
 * Checks the anchor's album list: forty albums come back in one reply, the first titled "Spring
 * talks". The test then reads the query sent after the screen is paused and resumed from the
 * server's recorded requests.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class MyAlbumActivityTest extends AppTest {

    @Test
    public void myAlbumsListTheAnchorsAlbums() throws Exception {
        signIn("42");
        StringBuilder more = new StringBuilder(); // 40 albums in all: two pages of 20
        // Appends 39 more albums, ids 0 to 38, all at price 0, after the first entry, so the list
        // holds 40 and agrees with the count field.
        for (int i = 0; i < 39; i++) more.append(",{\"id\":\"").append(i).append("\",\"title\":\"Album ").append(i).append("\",\"price\":\"0\"}");
        server.setDispatcher(new Routes().on("/api/user/live_album", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":40,\"list\":[{\"id\":\"7\",\"title\":\"Spring talks\",\"cover_image\":\"c.png\",\"price\":\"9\",\"updated_at\":\"2026-12-01\"}" + more + "]}}"));
        ActivityController<MyAlbumActivity> controller = Robolectric.buildActivity(MyAlbumActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAlbumActivity.class)).setup();
        Activity activity = controller.get();
        waitUntil(() -> server.getRequestCount() == 2 && texts(activity).contains("Spring talks")); // sent on create and on resume
        // Only "Spring talks" has a non-zero price (9), and the check is that "付费" appears
        // anywhere on screen.
        assertTrue(texts(activity).contains("付费"));

        // Coming back from another screen asks again from the first album, for all that are shown.
        request();
        // These two request() calls take the create and resume requests off the queue, so the next
        // one read is the request sent by the second resume.
        request();
        controller.pause().resume();
        HttpUrl resumed = request().getRequestUrl();
        assertEquals("1", resumed.queryParameter("cur_page"));
        assertEquals("40", resumed.queryParameter("per_page"));
    }
}
