/*
 * Answers every request with a one-item activity list whose title depends on the tab parameter,
 * then opens the my-activity screen. It waits until the self tab's item appears with its bracketed
 * title and its price, and then until at least two requests have been made.
 */
package zennobex.com.lmsc.fuc.main.mine.model.myactivity;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;

import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class MyActivityTest extends AppTest {

    @Test
    public void publishedAndJoinedActivitiesAreListed() throws Exception {
        signIn("7");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only tab=self gets the first title, so seeing it on screen proves that tab's
                // list was rendered; any other tab gets the second title.
                String title = "self".equals(request.getRequestUrl().queryParameter("tab")) ? "读书会" : "茶话会";
                return new MockResponse().setBody("{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"id\":\"1\",\"title\":\""
                        + title + "\",\"total\":\"30\"}]}}");
            }
        });
        Activity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[【读书会】][30元]"));
        // Waiting for a second request checks that the screen asks for more than the one list it
        // shows.
        waitUntil(() -> server.getRequestCount() >= 2);
    }
}
