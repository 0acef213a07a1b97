/*
 * Checks the invited-users (award) list. A first page of 20 entries loads with cur_page 1, and a
 * load-more request fetches cur_page 2 and appends 1 entry. With an empty reply and no sign-in,
 * the screen must show the no-data view. invited builds list replies of any length.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class WawrdActivityTest extends AppTest {

    /**
     * Builds a reply with count copies of one user. count 0 gives an empty list.
     */
    private static String invited(int count) {
        String user = "{\"to_user_id\":\"8\",\"mobi\":\"13800000000\",\"address\":\"Town\",\"nickname\":\"Eve\",\"header\":\"h.png\",\"lv\":\"2\"}";
        return "{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[" + String.join(",", Collections.nCopies(count, user)) + "]}}";
    }

    @Test
    public void awardsListTheInvitedUsersAndAppendTheNextPage() throws Exception {
        signIn("42");
        reply(invited(20));
        WawrdActivity activity = Robolectric.buildActivity(WawrdActivity.class).setup().get();
        // The first request asks for page 1.
        assertEquals("1", request().getRequestUrl().queryParameter("cur_page"));
        waitUntil(() -> texts(activity).contains("Eve"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.mow_recycleView)).getAdapter();
        reply(invited(1));
        // Called directly, as the adapter would call it once the list reaches its end.
        activity.onLoadMoreRequested(); // the list reached its end
        assertEquals("2", request().getRequestUrl().queryParameter("cur_page"));
        // 20 + 1 = 21 shows the second page was appended to the first, not put in its place.
        waitUntil(() -> adapter.getData().size() == 21);
    }

    @Test
    public void noAwardsShowsTheEmptyView() throws Exception {
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[]}}");
        Activity activity = Robolectric.buildActivity(WawrdActivity.class).setup().get();
        // Compares against the app's own no-data string resource, so the check does not depend on
        // the wording.
        waitUntil(() -> texts(activity).contains(activity.getString(R.string.mow_pager_no_data_text)));
    }
}
