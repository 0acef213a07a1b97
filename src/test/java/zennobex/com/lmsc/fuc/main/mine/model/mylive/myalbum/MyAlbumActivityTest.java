package zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class MyAlbumActivityTest extends AppTest {

    @Test
    public void myAlbumsListTheAnchorsAlbums() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes().on("/api/user/live_album", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"7\",\"title\":\"Spring talks\",\"cover_image\":\"c.png\",\"price\":\"0\",\"updated_at\":\"2026-12-01\"}]}}"));
        Activity activity = Robolectric.buildActivity(MyAlbumActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAlbumActivity.class)).setup().get();
        waitUntil(() -> texts(activity).contains("Spring talks"));
    }
}
