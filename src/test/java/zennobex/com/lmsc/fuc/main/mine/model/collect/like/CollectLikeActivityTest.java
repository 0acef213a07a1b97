/*
 * Checks that the liked-audio screen requests /api/user/collection and lists the returned audio.
 * Its comment count "12" must be shown in the row.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.like;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class CollectLikeActivityTest extends AppTest {

    @Test
    public void likedAudioIsListed() throws Exception {
        signIn("7");
        // Only one item is returned, so the single tv_collect_like_comment found below belongs to
        // it.
        reply("{\"status\":0,\"data\":{\"list\":[{\"id\":\"3\",\"album_id\":\"8\",\"title\":\"晨读\",\"created_at\":\"2026-12-08\","
                + "\"duration\":\"03:20\",\"play_times\":\"99\",\"comment\":\"12\",\"cover_image\":\"\"}]}}");
        Activity activity = Robolectric.buildActivity(CollectLikeActivity.class).setup().get();
        assertEquals("/api/user/collection", request().getRequestUrl().encodedPath());
        // The expected text follows the bracketed format of the WalletRecordsTest helper.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[晨读]"));
        // The comment count is copied as text from the reply's comment field.
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_collect_like_comment)).getText().toString());
    }
}
