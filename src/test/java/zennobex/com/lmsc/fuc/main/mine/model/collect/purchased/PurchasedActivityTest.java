/*
 * Checks the two lists of the purchased screen, each fed by a dispatcher that fills only one
 * sub_topic. Albums come from sub_topic 21, and audio comes from sub_topic 20 on the pager's
 * second page. Every other request gets an empty list. The audio test also taps the row and
 * expects the player to start at position 0.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class PurchasedActivityTest extends AppTest {

    @Test
    public void purchasedAlbumsAreListed() throws Exception {
        signIn("7");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only sub_topic 21 gets the album, so showing it proves the album list asks for
                // that topic.
                String list = "21".equals(request.getRequestUrl().queryParameter("sub_topic"))
                        ? "[{\"id\":\"4\",\"title\":\"唐诗三百首\",\"audio_num\":\"12\",\"play_times\":\"300\",\"price\":\"9.9\"}]" : "[]";
                return new MockResponse().setBody("{\"status\":0,\"data\":{\"count\":1,\"list\":" + list + "}}");
            }
        });
        Activity activity = Robolectric.buildActivity(PurchasedActivity.class).setup().get();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[唐诗三百首]"));
        // "12集" comes from audio_num "12".
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[12集]"));
    }

    @Test
    public void purchasedAudioIsListedAndOpensInThePlayer() throws Exception {
        signIn("7");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only sub_topic 20 gets the audio item, so it can only appear in the list that
                // asks for that topic.
                String list = "20".equals(request.getRequestUrl().queryParameter("sub_topic"))
                        ? "[{\"id\":\"8\",\"title\":\"第一讲\",\"play_times\":\"42\",\"duration\":\"75\",\"comment\":\"3\",\"created_at\":\"2026-12-01\"}]" : "[]";
                return new MockResponse().setBody("{\"status\":0,\"data\":{\"count\":1,\"list\":" + list + "}}");
            }
        });
        Activity activity = Robolectric.buildActivity(PurchasedActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_pager)).setCurrentItem(1);
        // Title and play_times "42" shown together in one row.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[第一讲][42]"));
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. The
        // first match is used.
        activity.getWindow().getDecorView().findViewsWithText(found, "第一讲", View.FIND_VIEWS_WITH_TEXT);
        // The loop below climbs from the text up to the RecyclerView's direct child, the item
        // view, and clicks that view.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        // The default -1 makes a missing extra fail. The tapped row is the first, so its position
        // is 0.
        assertEquals(0, play.getIntExtra("position", -1));
    }
}
