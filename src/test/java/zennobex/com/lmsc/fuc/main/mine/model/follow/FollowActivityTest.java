package zennobex.com.lmsc.fuc.main.mine.model.follow;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class FollowActivityTest extends AppTest {

    @Test
    public void followsListTheUsersIFollow() throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"total\":1,\"count\":1,\"list\":[{\"id\":\"8\",\"pretty_id\":\"P8\",\"nickname\":\"Hal\","
                + "\"header\":\"h.png\",\"summary\":\"hello\",\"v\":\"0\",\"hasFans\":\"1\"}]}}");
        Activity activity = Robolectric.buildActivity(FollowActivity.class).setup().get();
        assertEquals("/api/user/collection", request().getRequestUrl().encodedPath());
        waitUntil(() -> texts(activity).contains("Hal") && texts(activity).contains("共关注了1个人"));
        assertEquals(true, texts(activity).contains("ID: P8"));
    }

    @Test
    public void noFollowsShowsTheEmptyView() throws Exception {
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"total\":0,\"count\":0,\"list\":[]}}");
        Activity activity = Robolectric.buildActivity(FollowActivity.class).setup().get();
        waitUntil(() -> texts(activity).contains(activity.getString(R.string.mow_pager_no_data_text)));
    }
}
