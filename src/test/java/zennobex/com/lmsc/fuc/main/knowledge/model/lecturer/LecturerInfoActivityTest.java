/*
 * Covers the lecturer page for seller 5 and its tabs. A custom dispatcher answers by path plus the
 * request's type query value, because the page header and the selected tab call the same seller
 * endpoint at once with different types. USER goes into every seller reply so the header always
 * fills, and each test adds the reply for the tab it opens. open() builds a screen with seller_uid
 * 5, tab() selects a tab and waits for its fragment view by tag, list() waits for a row count, and
 * tapRow() clicks a row and returns the class of the activity it started.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album.AllAlbumActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio.AllMediaActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LecturerInfoActivityTest extends AppTest {

    /**
     * Header data shared by all seller replies; id 5 matches the seller_uid the screens are opened
     * with, and fans 8 is checked on the header.
     */
    private static final String USER = "\"user\":{\"id\":\"5\",\"nickname\":\"Teacher Li\",\"v\":\"0\",\"fans\":\"8\",\"follow\":\"2\",\"is_anchor\":1}";
    private static final String ALBUM = "{\"id\":\"12\",\"title\":\"Album Twelve\",\"price\":\"0\",\"audio_num\":\"2\"}";
    private static final String AUDIO = "{\"id\":\"101\",\"title\":\"First audio\",\"price\":\"0\"}";

    /** Replies by path and "type": the page and its first tab ask at the same time. */
    private final Map<String, String> replies = new ConcurrentHashMap<>();

    @Before
    public void replyByPath() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Key example: /api/seller with type=album looks up "/api/seller?album", while a
                // request without type, such as /api/user/activity, uses the bare path.
                String type = request.getRequestUrl().queryParameter("type");
                String body = replies.get(request.getRequestUrl().encodedPath() + (type == null ? "" : "?" + type));
                // Keys with no registered reply get a 404 instead of a body.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // The header's own request uses type live; this reply fills name, id and fans from USER.
        replies.put("/api/seller?live", "{\"status\":0,\"message\":\"ok\",\"data\":{\"hasFans\":0," + USER + "}}");
        replies.put("/api/user/activity", "{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[]}}");
        // Signed in as user 7, not as the lecturer 5.
        signIn("7");
    }

    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("seller_uid", "5");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Selects a tab and returns the view of its fragment once it is up (tabs share view ids). */
    private static View tab(LecturerInfoActivity activity, int position, String title) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tab_view)).getTabAt(position).select();
        // Both checks are needed, since the fragment can be found by its tag before its view
        // exists.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(title) != null
                && activity.getSupportFragmentManager().findFragmentByTag(title).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(title).getView();
    }

    private static RecyclerView list(RecyclerView list, int rows) throws Exception {
        // Counts laid-out children, so rows count only once the adapter has data and the list has
        // laid them out.
        waitUntil(() -> list.getChildCount() == rows);
        return list;
    }

    private static String tapRow(Activity activity, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // Each call takes the next started intent, so consecutive calls read the launches in
        // order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void lecturerPageFollowAndAlbums() throws Exception {
        replies.put("/api/seller?album", "{\"status\":0,\"message\":\"ok\",\"data\":{" + USER + ",\"album\":{\"count\":1,\"list\":[" + ALBUM
                + "]},\"audio\":{\"count\":1,\"list\":[" + AUDIO + "]}}}");
        LecturerInfoActivity activity = open(LecturerInfoActivity.class);
        waitUntil(() -> "Teacher Li".equals(text(activity, R.id.lecturer_name)));
        assertEquals("ID：5", text(activity, R.id.lecturer_id));
        assertEquals("8", text(activity, R.id.fans_count));

        // Registered only now, just before the click that asks for it.
        replies.put("/api/user/collection/save", "{\"status\":0,\"message\":\"关注成功\"}");
        activity.findViewById(R.id.follow).performClick();
        // Idles the main looper so the work the click posted there runs before the wait on the
        // server.
        shadowOf(Looper.getMainLooper()).idle();
        // Three requests: the page's two loading requests plus the follow save. Their order is not
        // fixed, so the loop reads all three and keeps the save.
        waitUntil(() -> server.getRequestCount() == 3);
        RecordedRequest follow = null;
        for (int i = 0; i < 3; i++) {
            RecordedRequest r = request();
            if (r.getPath().startsWith("/api/user/collection/save")) follow = r;
        }
        // The save carries the lecturer id 5 as t_id, with topic 1.
        assertEquals("5", follow.getRequestUrl().queryParameter("t_id"));
        assertEquals("1", follow.getRequestUrl().queryParameter("topic"));

        // albums tab (the second with the server's on/off switch off): album header, album, audio header, audio
        RecyclerView albums = list(tab(activity, 1, "专辑").findViewById(R.id.list), 4);
        assertEquals(AllAlbumActivity.class.getName(), tapRow(activity, albums, 0));
        assertEquals(SpecialDetailsActivity.class.getName(), tapRow(activity, albums, 1));
        assertEquals(AllMediaActivity.class.getName(), tapRow(activity, albums, 2));
        // The audio row starts the player at position 0, the first audio in the list.
        albums.getChildAt(3).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("position", -1));
    }

    @Test
    public void infoTabShowsTheSummary() throws Exception {
        replies.put("/api/seller?info", "{\"status\":0,\"message\":\"ok\",\"data\":{" + USER + ",\"info\":{\"address\":\"Hangzhou\",\"summary\":\"Teaches piano\"}}}");
        LecturerInfoActivity activity = open(LecturerInfoActivity.class);
        // Tab 2 asks with type info; tabs share view ids, so the fields are looked up in this
        // tab's view only.
        View info = tab(activity, 2, "简介");
        waitUntil(() -> "Teaches piano".equals(((TextView) info.findViewById(R.id.content)).getText().toString()));
        assertEquals("Hangzhou", ((TextView) info.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void shopTabOpensAGoodsPage() throws Exception {
        replies.put("/api/seller?goods", "{\"status\":0,\"message\":\"ok\",\"data\":{" + USER + ",\"goods\":{\"count\":1,\"list\":[{\"id\":\"77\",\"name\":\"Tea\",\"sale_price\":\"9\"}]}}}");
        LecturerInfoActivity activity = open(LecturerInfoActivity.class);
        RecyclerView goods = list(tab(activity, 3, "商店").findViewById(R.id.list), 1);
        goods.getChildAt(0).performClick();
        // A goods row opens a web page whose url ends with the goods id 77.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("GoodsDetail?id=77"));
    }
}
