/*
 * Opens RankingListActivity with activity id "5" and checks that its first request asks for page 1
 * of that activity. The first test checks that the entrants' names and vote counts are shown and
 * that the praise button sends a like with the entrant's id. The second test checks that an empty
 * list shows the empty view.
 */
package zennobex.com.lmsc.fuc.main.activity.rankinglist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;

/** The ranking list: RankingListActivity with the "id" extra, as the details screen opens it. */
public class RankingListActivityTest extends AppTest {

    /**
     * The reply is queued before setup() because the activity requests the first page while it is
     * created.
     */
    private RecyclerView open(String json) throws Exception {
        reply(json);
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class,
                new Intent().putExtra("id", "5")).setup().get();
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/activity/more", url.encodedPath());
        assertEquals("5", url.queryParameter("id"));
        assertEquals("1", url.queryParameter("cur_page"));
        return activity.findViewById(R.id.mow_recycleView);
    }

    @Test
    public void rankingShowsEntrantsAndSendsALike() throws Exception {
        final RecyclerView list = open("{\"status\":0,\"message\":\"ok\",\"data\":{\"enter_count\":1,\"enter_list\":["
                + "{\"id\":\"21\",\"nickname\":\"参赛者\",\"vote\":\"9\",\"prize\":\"一等奖\",\"likes\":0,\"photos\":[{\"url\":\"a.jpg\"}]}]}}");
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("参赛者", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The vote value "9" is shown with a vote suffix.
        assertEquals("9票", ((TextView) list.getChildAt(0).findViewById(R.id.count)).getText().toString());
        reply("{\"status\":0,\"message\":\"ok\"}");
        list.getChildAt(0).findViewById(R.id.praise).performClick();
        HttpUrl like = request().getRequestUrl();
        assertEquals("/api/activity/likes", like.encodedPath());
        // vote_id is the entrant's own id "21", not the activity id.
        assertEquals("21", like.queryParameter("vote_id"));
    }

    @Test
    public void noEntrantsShowsTheEmptyView() throws Exception {
        final RecyclerView list = open("{\"status\":0,\"message\":\"ok\",\"data\":{\"enter_count\":0,\"enter_list\":[]}}");
        // With no entrants, the list holds exactly one child that lacks a name view, which is the
        // empty view.
        waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.name) == null);
    }
}
