/*
 * Checks the results screen for one term across four tabs, each fed from its own search reply.
 * open adds default one-row pages for the live, album, audio and anchor tabs unless a test already
 * put its own reply, then routes the server through them and records each request in asked.
 * showTab flips the pager and waits for a row's text, since rows appear only after their reply is
 * handled. Tests then tap rows and inspect the next started activity, a popup or a toast.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.Screen;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search results: live rooms, albums, audio and users for the term, one tab each. */
public class SearchInfoActivityTest extends AppTest {

    /**
     * Wraps row bodies in the reply envelope the screen parses, with status 0 for success and
     * data.count and data.list holding the total and the rows. For example, page(1, ALBUM) gives
     * one album row and a total of 1.
     */
    static String page(int count, String list) {
        return "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":" + count + ",\"list\":[" + list + "]}}";
    }

    /**
     * A started room, with live_status 1 and an rtmp play_url; tapping it passes that url on in
     * the play_url extra.
     */
    static final String LIVE = "{\"room_id\":\"r9\",\"anchor_uid\":\"5\",\"title\":\"Rome live\",\"nickname\":\"Ann\",\"price\":\"0\","
            + "\"views\":\"12\",\"live_status\":1,\"play_url\":{\"rtmp\":\"rtmp://live/r9\"}}";
    static final String ALBUM = "{\"id\":\"a1\",\"title\":\"Rome album\",\"price\":\"0\",\"audio_num\":\"3\"}";
    /**
     * A priced audio row: a price of 2.5 makes a tap check the purchase state first. Tests that
     * want a free audio replace "2.5" with "0".
     */
    static final String AUDIO = "{\"id\":\"u1\",\"title\":\"Rome audio\",\"price\":\"2.5\",\"play_times\":\"9\",\"duration\":\"125\"}";
    static final String USER = "{\"id\":\"6\",\"nickname\":\"Romeo\",\"v\":\"0\",\"music\":\"4\",\"fans\":\"8\"}";

    /**
     * Keyed by path plus tab query; because open uses putIfAbsent, any entry a test puts here
     * first is kept.
     */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * Filled by Screen.route with each request the screen makes, so tests can check query strings.
     */
    private List<String> asked;

    private Activity open() throws Exception {
        replies.putIfAbsent("/api/search?tab=live", page(1, LIVE));
        replies.putIfAbsent("/api/search?tab=album", page(1, ALBUM));
        replies.putIfAbsent("/api/search?tab=audio", page(1, AUDIO));
        replies.putIfAbsent("/api/search?tab=anchor", page(1, USER));
        // Routing has to be in place before the activity is built, because setup starts the first
        // search.
        asked = Screen.route(server, replies);
        return Robolectric.buildActivity(SearchInfoActivity.class, new Intent().putExtra("searchName", "rome")).setup().get();
    }

    private static View showTab(Activity info, int tab, String text) throws Exception {
        ((ViewPager) info.findViewById(R.id.list)).setCurrentItem(tab, false);
        final View root = info.getWindow().getDecorView();
        // Rows arrive only after the reply is handled, so this waits for the text instead of
        // reading the tree straight away.
        waitUntil(() -> Screen.find(root, text) != null);
        return root;
    }

    @Test
    public void searchResultsShowLiveAlbumsAudioAndUsers() throws Exception {
        signIn("42");
        Activity info = open();
        View root = showTab(info, 0, "Rome live");
        // The tab titles, the total line for a count of 1, and the views value "12" with its
        // suffix all show on the live tab.
        assertTrue(Screen.texts(root).containsAll(java.util.Arrays.asList("直播", "专辑", "音频", "用户", "共1个搜索结果", "12热度")));
        // Passing asked as the failure message prints every request the screen made if the live
        // tab's first-page query is missing.
        assertTrue(asked.toString(), Screen.asked(asked, "/api/search?keyword=rome&from=knowledge&tab=live&cur_page=1"));
        Screen.tapRow(root, "Rome live");
        assertEquals("rtmp://live/r9", shadowOf(info).getNextStartedActivity().getStringExtra("play_url"));

        Screen.tapRow(showTab(info, 1, "Rome album"), "Rome album");
        Intent album = shadowOf(info).getNextStartedActivity();
        assertEquals(SpecialDetailsActivity.class.getName(), album.getComponent().getClassName());
        // The album id travels in the seller_uid extra, the same key the user row uses for the
        // user id.
        assertEquals("a1", album.getStringExtra("seller_uid"));

        Screen.tapRow(showTab(info, 3, "Romeo"), "Romeo");
        Intent user = shadowOf(info).getNextStartedActivity();
        assertEquals(LecturerInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("6", user.getStringExtra("seller_uid"));
    }

    @Test
    public void paidAudioAsksTheServerThenOffersToBuyIt() throws Exception {
        signIn("42");
        // A dialog value of 1 leaves the item unbought, so the buy popup follows; in
        // SpecialDetailsActivityTest, 0 shows an item as already bought.
        replies.put("/api/user/payment_log/dialog", "{\"status\":0,\"message\":\"ok\",\"data\":{\"dialog\":1}}");
        Activity info = open();
        Screen.tapRow(showTab(info, 2, "Rome audio"), "Rome audio");
        // The purchase check is sent with topic=audio and the audio id, and the popup appears only
        // after its reply.
        waitUntil(() -> Screen.asked(asked, "/api/user/payment_log/dialog?topic=audio&t_id=u1"));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("Rome audio", ((TextView) popup.getContentView().findViewById(R.id.audio_name)).getText().toString());
        // The price is shown after a currency sign and a space: "¥ 2.5".
        assertEquals("¥ 2.5", ((TextView) popup.getContentView().findViewById(R.id.pay_audio)).getText().toString());
        Screen.click(popup.getContentView().findViewById(R.id.pay_audio));
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("u1", pay.getStringExtra("audioId"));
    }

    @Test
    public void freeAudioPlaysAtOnce() throws Exception {
        signIn("42");
        // Only the price changes, to 0; a free item starts the player at once, with no purchase
        // request.
        replies.put("/api/search?tab=audio", page(1, AUDIO.replace("2.5", "0")));
        Activity info = open();
        Screen.tapRow(showTab(info, 2, "Rome audio"), "Rome audio");
        Intent play = shadowOf(info).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        // Position 0 is the index of the tapped row in the audio list.
        assertEquals(0, play.getIntExtra("position", -1));
    }

    @Test
    public void noResultsShowTheEmptyView() throws Exception {
        // A count of 0 with an empty list gives the live tab its empty view, while the other tabs
        // keep their defaults.
        replies.put("/api/search?tab=live", page(0, ""));
        Activity info = open();
        showTab(info, 0, "Nothing here yet");
    }

    @Test
    public void errorReplyShowsItsMessage() throws Exception {
        // Status 2 marks a failure, and the screen shows the reply's message as a toast.
        replies.put("/api/search", "{\"status\":2,\"message\":\"Search is down\",\"data\":null}");
        // open is not used here, so no default tab replies are added; routing is set up directly
        // with this one entry.
        Screen.route(server, replies);
        Robolectric.buildActivity(SearchInfoActivity.class, new Intent().putExtra("searchName", "rome")).setup();
        // No rows are checked; the only expectation is the toast text.
        waitUntil(() -> "Search is down".equals(ShadowToast.getTextOfLatestToast()));
    }
}
