/*
 * Exercises the hot tab hosted in FragmentHost. open() stores a reply for the live endpoint that
 * wraps the given data object, routes the server and builds the host. It then waits until either a
 * room's views label or the empty text appears. The full test feeds one ad, one anchor and two
 * rooms built from LIVE, one live and one with live_status 0. It then checks the banner and the
 * status labels, that the live room opens the player with its RTMP address, and that the other
 * room only shows a toast.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.hot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.FragmentHost;
import zennobex.com.lmsc.fuc.main.knowledge.Screen;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot tab: banner ads, recommended anchors and a grid of live rooms. */
public class HotFragmentTest extends AppTest {

    /**
     * One live room; its views value 12 is what open() waits for as 12热度, and its rtmp entry is
     * the play_url the player must receive.
     */
    static final String LIVE = "{\"room_id\":\"r9\",\"anchor_uid\":\"5\",\"title\":\"Rome live\",\"nickname\":\"Ann\",\"price\":\"0\","
            + "\"views\":\"12\",\"v\":\"0\",\"live_status\":1,\"play_url\":{\"rtmp\":\"rtmp://live/r9\"}}";

    private final Map<String, String> replies = new HashMap<>();

    /**
     * Kept in a field so the tests can read the activities it starts after open() has returned.
     */
    private Activity host;

    private View open(String data) throws Exception {
        replies.put("/api/knowledge/live", "{\"status\":0,\"message\":\"ok\",\"data\":" + data + "}");
        Screen.route(server, replies);
        host = Robolectric.buildActivity(FragmentHost.class,
                new Intent().putExtra("fragment", HotFragment.class.getName())).setup().get();
        final View root = host.getWindow().getDecorView();
        // Either marker ends the wait, so the same helper serves both the filled and the empty
        // reply.
        waitUntil(() -> Screen.find(root, "12热度") != null || Screen.find(root, "Nothing here yet") != null);
        return root;
    }

    @Test
    public void hotTabShowsBannerAnchorsAndLiveRooms() throws Exception {
        signIn("42");
        // The second room is LIVE with live_status set to 0 and a new title, so it shows 预告 where
        // the first shows 直播中.
        View root = open("{\"ad\":[{\"title\":\"Sale\",\"image\":\"/a.png\",\"link\":\"http://x/ad\"}],"
                + "\"anchor\":[{\"nickname\":\"Bob\",\"v\":\"0\"}],\"live\":[" + LIVE + "," + LIVE.replace("\"live_status\":1", "\"live_status\":0").replace("Rome live", "Rome soon") + "]}");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).containsAll(java.util.Arrays.asList("Bob", "Rome live", "直播中", "预告", "Ann")));

        assertEquals(View.VISIBLE, root.findViewById(R.id.banner).getVisibility());

        Screen.tapRow(root, "Rome live");
        Intent live = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("rtmp://live/r9", live.getStringExtra("play_url"));

        Screen.tapRow(root, "Rome soon");
        assertEquals("直播还没开始哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() throws Exception {
        View root = open("{\"ad\":[],\"anchor\":[],\"live\":[]}");
        // With all three lists empty, open() returns once the empty text shows, and no room row
        // exists.
        assertEquals(null, Screen.find(root, "Rome live"));
    }
}
