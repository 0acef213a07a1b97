/*
 * Drives the distribution screens against a mock HTTP server. One test moves the pager to its
 * second page and waits for the city list row built from the type=0 reply. It then clicks that row
 * and checks the intent that starts the detail screen. The other test opens the detail screen
 * directly with those same extras, then checks the query it sends and the totals and per-member
 * rows it renders. Both tests sign in first; the first answers requests through its own
 * dispatcher, while the second queues one reply before the activity is built.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.DistributionActivity;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.detail.DistributionDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

/** The city partners list and a partner's detail. */
public class CityDistributionTest extends AppTest {

    @Test
    public void cityPartnerOpensItsDetail() throws Exception {
        signIn("7");
        // A dispatcher answers by path and by the type parameter rather than in queue order,
        // because the activity sends the user-info call and one list call per type in an order the
        // test does not fix.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().equals("/api/user/info")) {
                    return new MockResponse().setBody("{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"nickname\":\"小王\",\"header\":\"\"}}}");
                }
                // the business list asks type=1, the city list type=0
                String list = "0".equals(request.getRequestUrl().queryParameter("type")) ? "[{\"user_id\":\"31\",\"nickname\":\"杭州茶城\"}]" : "[]";
                return new MockResponse().setBody("{\"status\":0,\"data\":{\"list\":" + list + "}}");
            }
        });
        Activity activity = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_percentage_viewPager)).setCurrentItem(1);
        // The whole row label must appear as one bracketed piece of the screen text, and the wait
        // covers the list load that follows the page switch.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[加盟项目1:杭州茶城]"));
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "加盟项目1:杭州茶城", View.FIND_VIEWS_WITH_TEXT);
        // The matched view is the label inside the row; the loop below climbs to the direct child
        // of the RecyclerView, so the click goes to the row item itself rather than to its label.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DistributionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Type 2 and shop_id 31, the user_id of the list entry, are the same extras the detail
        // test below passes in, so the two tests cover both ends of this hand-off.
        assertEquals(2, detail.getIntExtra("type", -1));
        assertEquals("31", detail.getStringExtra("shop_id"));
    }

    @Test
    public void detailShowsTotalsAndEachMembersSum() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":{\"total\":{\"member\":\"3\",\"video\":\"10\",\"live\":\"5\",\"goods\":\"20\",\"sum\":\"35\"},"
                + "\"list\":[{\"nickname\":\"小张\",\"amount\":\"12.5\",\"service_amount\":\"3.25\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistributionDetailActivity.class)
                .putExtra("type", 2).putExtra("title", "杭州茶城").putExtra("shop_id", "31");
        Activity activity = Robolectric.buildActivity(DistributionDetailActivity.class, intent).setup().get();
        // Everything from the first user_id parameter onward is cut off, so the check does not
        // depend on the signed-in user's id or on any parameter after it.
        assertEquals("type=2&shop_id=31", request().getRequestUrl().query().replaceAll("&user_id.*", ""));
        // Worked totals: the member row shows service_amount 3.25 and amount 12.5, and the last
        // piece, 15.75, is their sum, 3.25 + 12.5. The summary counts 3, 10, 5, 20 and 35 appear
        // as sent, each followed by its label.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[杭州茶城][3][成员][10][知识][5][直播][20][商品][35][合计][小张][3.25][12.5][15.75]"));
    }
}
