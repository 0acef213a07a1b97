/*
 * Opens the fans list with one queued fan and checks that the collection endpoint is called with
 * t_user_id 0. It then waits for the fan's name, the count header and the id line.
 */
package zennobex.com.lmsc.fuc.main.mine.model.fans;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class FansActivityTest extends AppTest {

    @Test
    public void fansListTheUsersFollowingMe() throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"8\",\"pretty_id\":\"\",\"nickname\":\"Finn\","
                + "\"header\":\"h.png\",\"v\":\"0\",\"summary\":\"hello\",\"hasFans\":\"1\"}]}}");
        Activity activity = Robolectric.buildActivity(FansActivity.class).setup().get();
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/user/collection", url.encodedPath());
        // The value 0 is sent here even though the signed-in user is 42.
        assertEquals("0", url.queryParameter("t_user_id"));
        waitUntil(() -> texts(activity).contains("Finn"));
        // pretty_id is empty in this reply, so the id line shows the plain id 8, whereas the
        // follow test shows a non-empty pretty_id instead.
        waitUntil(() -> texts(activity).contains("共1人个关注了你") && texts(activity).contains("ID: 8"));
    }
}
