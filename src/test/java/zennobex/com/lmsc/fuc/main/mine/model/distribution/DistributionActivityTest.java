/*
 * Checks that the distribution centre shows the signed-in user and the business members list. The
 * dispatcher answers /api/user/info with the user and every other path with a one-member list.
 * Texts are read through the WalletRecordsTest helper.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;

import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class DistributionActivityTest extends AppTest {

    @Test
    public void centreShowsUserAndBusinessMembers() throws Exception {
        signIn("7");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path is compared exactly, so query strings do not matter here.
                if (request.getRequestUrl().encodedPath().equals("/api/user/info")) {
                    return new MockResponse().setBody("{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"nickname\":\"小王\",\"header\":\"\"}}}");
                }
                // Any other request, whatever its path, gets the same member list.
                return new MockResponse().setBody("{\"status\":0,\"data\":{\"list\":[{\"user_id\":\"9\",\"nickname\":\"茶馆\"}]}}");
            }
        });
        Activity activity = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        // Nickname followed by the id with an "ID:" prefix.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[小王][ID:7]"));
        // Members are numbered from 1, so the only one reads as 加盟项目1.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[加盟项目1:茶馆]"));
    }
}
