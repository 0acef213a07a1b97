/*
 * Checks that the white list shows the nickname "Dana" from a one-entry /api/user/white reply.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class WhiteListActivityTest extends AppTest {

    @Test
    public void whiteListListsTheAllowedUsers() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes().on("/api/user/white", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"6\",\"pretty_id\":\"\",\"nickname\":\"Dana\",\"header\":\"h.png\",\"v\":\"0\",\"summary\":\"hi\"}]}}"));
        // The intent carries type "1" and id "9". The test checks only the listed name, not how
        // those extras reach the request.
        Activity activity = Robolectric.buildActivity(WhiteListActivity.class, new Intent(RuntimeEnvironment.getApplication(), WhiteListActivity.class).putExtra("type", "1").putExtra("id", "9")).setup().get();
        waitUntil(() -> texts(activity).contains("Dana"));
    }
}
