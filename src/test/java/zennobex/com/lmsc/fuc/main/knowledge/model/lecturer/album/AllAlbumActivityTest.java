/*
 * Checks the all-albums screen for seller 5. open() signs in, queues one reply and builds the
 * activity. It then checks that the request carried seller_uid 5 and waits for a single list row.
 * One test taps a real album and expects the album details screen with the album id passed as
 * seller_uid. The other gets an empty list and expects its single row to be the empty view.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AllAlbumActivityTest extends AppTest {

    /** Opens a lecturer's albums as the albums tab's header does; returns the list once it has one row. */
    private RecyclerView open(String albums) throws Exception {
        signIn("7");
        // The album object is passed in whole, so each test sets both count and list.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"album\":" + albums + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllAlbumActivity.class).putExtra("seller_uid", "5");
        AllAlbumActivity activity = Robolectric.buildActivity(AllAlbumActivity.class, intent).setup().get();
        assertEquals("5", request().getRequestUrl().queryParameter("seller_uid"));
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        // One child in both cases: either the one album row or the empty view.
        waitUntil(() -> list.getChildCount() == 1);
        return list;
    }

    @Test
    public void allAlbumsOpenAnAlbum() throws Exception {
        RecyclerView list = open("{\"count\":1,\"list\":[{\"id\":\"12\",\"title\":\"Album Twelve\",\"price\":\"0\",\"audio_num\":\"2\"}]}");
        AllAlbumActivity activity = (AllAlbumActivity) list.getContext();
        // The header text is built from count 1.
        assertEquals("共有1个专辑", ((TextView) activity.findViewById(R.id.res_count)).getText().toString());
        list.getChildAt(0).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialDetailsActivity.class.getName(), album.getComponent().getClassName());
        // The album id 12 travels under the extra named seller_uid.
        assertEquals("12", album.getStringExtra("seller_uid"));
    }

    @Test
    public void noAlbumsShowsTheEmptyView() throws Exception {
        RecyclerView list = open("{\"count\":0,\"list\":[]}");
        assertNotNull(list.getChildAt(0).findViewById(R.id.tv_view_pager_no_data_content));
    }
}
