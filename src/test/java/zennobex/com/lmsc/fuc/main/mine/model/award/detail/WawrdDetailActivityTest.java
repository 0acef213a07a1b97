/*
 * Checks the reward detail screen opened for invited user "8". It must request the headhunter
 * withdraw path with that user id, show each reward and the sum of the rewards. A second page must
 * be appended when more items are requested. open puts the user id into the intent's "id" extra.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class WawrdDetailActivityTest extends AppTest {

    /**
     * Builds a reply with count copies of one reward of 1.5.
     */
    private static String rewards(int count) {
        String reward = "{\"withdraw_amount\":\"10\",\"reward_amount\":\"1.5\",\"updated_at\":\"2026-12-01\"}";
        return "{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[" + String.join(",", Collections.nCopies(count, reward)) + "]}}";
    }

    @Test
    public void awardDetailsListTheRewardsAndTheirTotal() throws Exception {
        signIn("42");
        // Two rewards, 1.5 and 2. Their sum, 3.5, is the expected total; the withdraw amounts 10
        // and 20 take no part in it.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[{\"withdraw_amount\":\"10\",\"reward_amount\":\"1.5\",\"updated_at\":\"2026-12-01\"},"
                + "{\"withdraw_amount\":\"20\",\"reward_amount\":\"2\",\"updated_at\":\"2026-12-02\"}]}}");
        Activity activity = open();
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/user/headhunter/withdraw", url.encodedPath());
        // The value comes from the "id" extra that open sets.
        assertEquals("8", url.queryParameter("to_user_id"));
        // "奖励 ¥1.5" is the first row. "¥3.5" is 1.5 + 2.
        waitUntil(() -> texts(activity).contains("奖励 ¥1.5") && texts(activity).contains("¥3.5"));
    }

    @Test
    public void theNextPageOfRewardsIsAppended() throws Exception {
        signIn("42");
        reply(rewards(20));
        WawrdDetailActivity activity = open();
        waitUntil(() -> texts(activity).contains("奖励 ¥1.5"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.mow_recycleView)).getAdapter();
        // All 20 rows of the first page are in the adapter before more are requested.
        assertEquals(20, adapter.getData().size());
        reply(rewards(1));
        activity.onLoadMoreRequested(); // the list reached its end
        // One recorded request is skipped, and the page check is made on the one after it.
        request();
        assertEquals("2", request().getRequestUrl().queryParameter("cur_page"));
        // 20 + 1 = 21 shows the second page was appended.
        waitUntil(() -> adapter.getData().size() == 21);
    }

    /**
     * Builds an intent with id "8" so the screen has a user to query.
     */
    private static WawrdDetailActivity open() {
        return Robolectric.buildActivity(WawrdDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WawrdDetailActivity.class).putExtra("id", "8")).setup().get();
    }
}
