package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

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
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class AddAlbumActivityTest extends AppTest {

    private static final String OK = "{\"status\":0,\"message\":\"ok\",\"data\":";

    private Activity open(String albumId) {
        signIn("42");
        server.setDispatcher(new Routes()
                .on("/api/album_class", OK + "[{\"id\":\"2\",\"name\":\"History\"}]}")
                .on("/api/user/live_album/view", OK + "{\"id\":\"7\",\"cover_image\":\"c.png\",\"title\":\"Spring talks\",\"album_class_name\":\"History\","
                        + "\"album_class\":\"2\",\"album_tag\":\"Old\",\"price\":\"3\",\"city_partner_rate\":\"0\",\"two_level_rate\":\"0\","
                        + "\"public\":\"1\",\"summary\":[\"s1.png\"],\"is_point\":\"0\",\"pointtip\":\"tip\"}}")
                .on("/api/user/live_album/save", OK + "{}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAlbumActivity.class);
        if (albumId != null) intent.putExtra("album_id", albumId);
        return Robolectric.buildActivity(AddAlbumActivity.class, intent).setup().get();
    }

    @Test
    public void editAnAlbumAndSaveIt() throws Exception {
        Activity activity = open("7");
        waitUntil(() -> texts(activity).contains("Spring talks"));
        click(activity.findViewById(R.id.tv_save));
        RecordedRequest save = request();
        while (!save.getPath().startsWith("/api/user/live_album/save")) save = request();
        String body = save.getBody().readUtf8();
        assertTrue(body, body.contains("id=7") && body.contains("album_class=2") && body.contains("cover_image=c.png"));
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aNewAlbumWithoutATitleIsNotSent() throws Exception {
        Activity activity = open(null);
        waitUntil(() -> server.getRequestCount() >= 1);
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }
}
