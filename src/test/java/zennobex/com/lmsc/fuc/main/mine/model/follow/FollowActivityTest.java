/*
 * Checks the follow list in two states. With one followed user, the list renders the name, the
 * count header and the pretty id. Unfollowing through the confirmation dialog then sends the save
 * call for that id and reloads from page one. With an empty reply, the screen shows the no-data
 * text. Screen.route serves replies by path and returns the list that the test reads as the
 * request paths asked so far.
 */
package zennobex.com.lmsc.fuc.main.mine.model.follow;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.Screen;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;
import static zennobex.com.lmsc.fuc.main.mine.Screen.withText;

public class FollowActivityTest extends AppTest {

    @Test
    public void followsListTheUsersIFollow() throws Exception {
        signIn("42");
        List<String> asked = Screen.route(server, Collections.singletonMap("/api/user/collection", "{\"status\":0,\"message\":\"ok\",\"data\":{\"total\":1,\"count\":1,"
                + "\"list\":[{\"id\":\"8\",\"pretty_id\":\"P8\",\"nickname\":\"Hal\",\"header\":\"h.png\",\"summary\":\"hello\",\"v\":\"0\",\"hasFans\":\"1\"}]}}"));
        Activity activity = Robolectric.buildActivity(FollowActivity.class).setup().get();
        waitUntil(() -> texts(activity).contains("Hal") && texts(activity).contains("共关注了1个人"));
        // pretty_id P8 is shown in place of the numeric id 8.
        assertEquals(true, texts(activity).contains("ID: P8"));

        // unfollowing reloads the list from its first page
        click(withText(activity, "取消关注"));
        // The first click only opens the confirmation dialog; nothing is sent until its OK button
        // is pressed.
        click(Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        // The last asked path must be the page-one list request, which proves the reload came
        // after the save call.
        waitUntil(() -> Screen.asked(asked, "/api/user/collection/save?t_id=8&")
                && asked.get(asked.size() - 1).startsWith("/api/user/collection?cur_page=1&"));
    }

    @Test
    public void noFollowsShowsTheEmptyView() throws Exception {
        // This test does not sign in; it needs only the empty list reply.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"total\":0,\"count\":0,\"list\":[]}}");
        Activity activity = Robolectric.buildActivity(FollowActivity.class).setup().get();
        waitUntil(() -> texts(activity).contains(activity.getString(R.string.mow_pager_no_data_text)));
    }
}
