package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class MusicActivityTest extends AppTest {

    @Test
    public void backgroundMusicListsTheUploadedTracks() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes().on("/api/user/resource", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"3\",\"name\":\"Rain song\",\"content\":\"m.mp3\",\"other\":\"90\"}]}}"));
        Activity activity = Robolectric.buildActivity(MusicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        waitUntil(() -> texts(activity).contains("Rain song"));
    }
}
