package zennobex.com.lmsc.fuc.main.mine.model.award;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class WawrdActivityTest extends AppTest {

    @Test
    public void awardsListTheInvitedUsers() throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[{\"to_user_id\":\"8\",\"mobi\":\"13800000000\",\"address\":\"Town\",\"nickname\":\"Eve\",\"header\":\"h.png\",\"lv\":\"2\"}]}}");
        Activity activity = Robolectric.buildActivity(WawrdActivity.class).setup().get();
        assertEquals("1", request().getRequestUrl().queryParameter("cur_page"));
        waitUntil(() -> texts(activity).contains("Eve"));
    }

    @Test
    public void noAwardsShowsTheEmptyView() throws Exception {
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[]}}");
        Activity activity = Robolectric.buildActivity(WawrdActivity.class).setup().get();
        waitUntil(() -> texts(activity).contains(activity.getString(R.string.mow_pager_no_data_text)));
    }
}
