/*
 * Checks that the collection screen requests its list with sub_topic 50 and shows the returned
 * album. The test also checks that tapping the purchased entry starts PurchasedActivity. Texts are
 * read with the helper from WalletRecordsTest, and the expected strings follow its bracketed
 * format.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.PurchasedActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class CollectActivityTest extends AppTest {

    @Test
    public void collectedAlbumsAreListedAndPurchasedOpens() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"id\":\"5\",\"title\":\"论语精讲\",\"audio_num\":\"8\",\"play_times\":\"60\",\"price\":\"0\"}]}}");
        Activity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // The query parameter is read from the first request the screen sent.
        assertEquals("50", request().getRequestUrl().queryParameter("sub_topic"));
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[论语精讲]"));
        activity.findViewById(R.id.tv_mine_collect_purchased).performClick();
        // Idling runs any work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PurchasedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
