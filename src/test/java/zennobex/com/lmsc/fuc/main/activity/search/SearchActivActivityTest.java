/*
 * Checks SearchActivActivity's search button. A keyword with surrounding spaces is sent trimmed to
 * /api/activity/title. The matching row shows its title and the first prize's price, and tapping
 * the row opens AcInfoActivity with the row's id. A keyword made only of spaces sends no request.
 * The main looper is idled after taps and after each test so the tap debounce and posted work
 * finish.
 */
package zennobex.com.lmsc.fuc.main.activity.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.activity.info.AcInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching activities: SearchActivActivity as the list's search button opens it. */
public class SearchActivActivityTest extends AppTest {

    /**
     * Drains the main looper after each test so a pending tap re-enable does not carry over.
     */
    @After
    public void endTapDebounce() {
        shadowOf(Looper.getMainLooper()).idle(); // butterknife re-enables taps on the main looper
    }

    /**
     * Idling after the click lets the search run the work it posts.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsMatchesAndOpensOne() throws Exception {
        SearchActivActivity activity = Robolectric.buildActivity(SearchActivActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_activ_et_edit)).setText(" 读书 ");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[{\"id\":\"13\",\"title\":\"春季读书会\",\"summary\":\"一起读书\","
                + "\"prize\":[{\"goods_name\":\"台灯\",\"num\":\"1\",\"sale_price\":\"120\",\"default_image\":\"d.jpg\"}]}]}}");
        tap(activity.findViewById(R.id.search_activ_search));
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/activity/title", url.encodedPath());
        assertEquals("读书", url.queryParameter("keyword"));
        final RecyclerView list = activity.findViewById(R.id.search_activ_recyclerView);
        // Polls until the row is bound with its title view, as the results arrive asynchronously.
        waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.adapter_activ_one_title) != null);
        View row = list.getChildAt(0);
        assertEquals("春季读书会", ((TextView) row.findViewById(R.id.adapter_activ_one_title)).getText().toString());
        // The prize's sale_price "120" is shown inside the value label.
        assertEquals("价值：120元", ((TextView) row.findViewById(R.id.adapter_activ_one_money_one)).getText().toString());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AcInfoActivity.class.getName(), next.getComponent().getClassName());
        // The row's id "13" is passed on as the "id" extra.
        assertEquals("13", next.getStringExtra("id"));
    }

    @Test
    public void blankSearchSendsNothing() throws Exception {
        SearchActivActivity activity = Robolectric.buildActivity(SearchActivActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_activ_et_edit)).setText("   ");
        tap(activity.findViewById(R.id.search_activ_search));
        // Spaces alone count as blank, so no request reaches the server.
        assertEquals(0, server.getRequestCount());
    }
}
