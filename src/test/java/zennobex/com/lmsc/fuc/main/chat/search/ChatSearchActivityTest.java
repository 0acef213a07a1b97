/*
 * Drives the chat user search screen: a keyword typed into search_name is submitted by the cancel
 * button, which sends /api/search with the keyword and from=chat and lists matching users. The
 * tests cover the first result, and a second search resetting paging so that load-more asks for
 * page 2. They also cover the empty view on no match, and a blank keyword closing the screen with
 * no request sent.
 */
package zennobex.com.lmsc.fuc.main.chat.search;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatSearchActivityTest extends AppTest {

    /**
     * Opens the screen plainly, types the keyword and taps the cancel button, which here submits
     * the search; the looper idle after the click is what lets a later click in the same test go
     * through.
     */
    private ChatSearchActivity search(String keyword) {
        // as the chat tab's search box opens it: a plain Intent
        ChatSearchActivity activity = Robolectric.buildActivity(ChatSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_name)).setText(keyword);
        activity.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing re-enables clicks through it
        return activity;
    }

    @Test
    public void searchUsersByName() throws Exception {
        // One matching user, queued before the search runs so that it answers the first request.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"8\",\"pretty_id\":\"888\",\"nickname\":\"Wang Li\",\"header\":\"/h/8.png\"}]}}");
        ChatSearchActivity activity = search("Wang");
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/search", url.encodedPath());
        assertEquals("Wang", url.queryParameter("keyword"));
        assertEquals("chat", url.queryParameter("from"));
        waitUntil(() -> activity.findViewById(R.id.tv_name) != null);
        assertEquals("Wang Li", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        // a new search restarts the page count: load-more then asks for its second page
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"9\",\"nickname\":\"Li Lei\"}]}}");
        ((EditText) activity.findViewById(R.id.search_name)).setText("Li");
        activity.findViewById(R.id.cancel).performClick();
        waitUntil(() -> "Li Lei".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString()));
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[]}}");
        // Calls the load-more handler directly instead of scrolling the list.
        activity.onLoadMoreRequested();
        // The request taken here is the second search; the one after it is the load-more, whose
        // cur_page must be 2 because the new search reset the count to page 1.
        request();
        assertEquals("2", request().getRequestUrl().queryParameter("cur_page"));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":0,\"list\":[]}}");
        ChatSearchActivity activity = search("nobody");
        // Takes the search request so the test waits for it to be sent before polling for the
        // empty view.
        request();
        waitUntil(() -> activity.findViewById(R.id.tv_view_pager_no_data_content) != null);
    }

    @Test
    public void emptyKeywordClosesTheScreen() {
        // A keyword of spaces only counts as empty: the screen finishes and the request count
        // stays at zero.
        ChatSearchActivity activity = search("  ");
        assertTrue(activity.isFinishing());
        assertEquals(0, server.getRequestCount());
    }
}
