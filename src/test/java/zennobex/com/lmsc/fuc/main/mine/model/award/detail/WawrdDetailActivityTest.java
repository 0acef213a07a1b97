package zennobex.com.lmsc.fuc.main.mine.model.award.detail;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class WawrdDetailActivityTest extends AppTest {

    @Test
    public void awardDetailsListTheRewardsAndTheirTotal() throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[{\"withdraw_amount\":\"10\",\"reward_amount\":\"1.5\",\"updated_at\":\"2026-12-01\"},"
                + "{\"withdraw_amount\":\"20\",\"reward_amount\":\"2\",\"updated_at\":\"2026-12-02\"}]}}");
        Activity activity = Robolectric.buildActivity(WawrdDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WawrdDetailActivity.class).putExtra("id", "8")).setup().get();
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/user/headhunter/withdraw", url.encodedPath());
        assertEquals("8", url.queryParameter("to_user_id"));
        waitUntil(() -> texts(activity).contains("奖励 ¥1.5") && texts(activity).contains("¥3.5"));
    }
}
