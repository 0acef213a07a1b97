/*
 * Checks that the room-manager list shows the nickname "Carl" from a one-entry
 * /api/user/room_control reply, after calling signIn with "42".
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class MyControlActivityTest extends AppTest {

    @Test
    public void controlsListTheRoomManagers() throws Exception {
        signIn("42");
        // pretty_id is sent as an empty string. Only the nickname is checked on screen.
        server.setDispatcher(new Routes().on("/api/user/room_control", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"5\",\"pretty_id\":\"\",\"nickname\":\"Carl\",\"header\":\"h.png\",\"summary\":\"hi\"}]}}"));
        Activity activity = Robolectric.buildActivity(MyControlActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyControlActivity.class)).setup().get();
        waitUntil(() -> texts(activity).contains("Carl"));
    }
}
