package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;

import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class PurchasedActivityTest extends AppTest {

    @Test
    public void purchasedAlbumsAreListed() throws Exception {
        signIn("7");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String list = "21".equals(request.getRequestUrl().queryParameter("sub_topic"))
                        ? "[{\"id\":\"4\",\"title\":\"唐诗三百首\",\"audio_num\":\"12\",\"play_times\":\"300\",\"price\":\"9.9\"}]" : "[]";
                return new MockResponse().setBody("{\"status\":0,\"data\":{\"count\":1,\"list\":" + list + "}}");
            }
        });
        Activity activity = Robolectric.buildActivity(PurchasedActivity.class).setup().get();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[唐诗三百首]"));
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[12集]"));
    }
}
