/*
 * Tests the knowledge tab MainActivity opens on: class names from /api/album_class become tabs,
 * and each class's albums and anchors come from /api/knowledge/album. It also checks that taps on
 * albums, anchors and header buttons start the expected screens. Screen.route answers each request
 * by path from the replies map and records every path asked. openTab fills the map and waits until
 * the first class name shows and at least four requests were made. The map is read on every
 * request, so a test can change a path's reply mid-test, as the retry test does.
 */
package zennobex.com.lmsc.fuc.main.knowledge;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.history.HistoryActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge tab, MainActivity's first tab: one album list per album class, anchors above. */
public class KnowledgeMainFragmentTest extends AppTest {

    /**
     * Two album classes; the first, id 7, is the one whose albums the home page is expected to ask
     * for.
     */
    static final String CLASSES = "{\"status\":0,\"message\":\"ok\",\"data\":[{\"id\":\"7\",\"name\":\"History\"},{\"id\":\"8\",\"name\":\"Science\"}]}";
    /**
     * One free album by anchor 5, with 25999 plays and 3 audios, and two anchors: Ann, who has a
     * live room with an rtmp URL, and Bob, who has none.
     */
    static final String ALBUMS = "{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[{\"id\":\"a1\",\"title\":\"Rome\","
            + "\"nickname\":\"Ann\",\"anchor_uid\":\"5\",\"price\":\"0\",\"play_times\":\"25999\",\"audio_num\":\"3\"}],"
            + "\"anchor\":[{\"id\":\"5\",\"nickname\":\"Ann\",\"live\":{\"room_id\":\"r9\",\"anchor_uid\":\"5\",\"price\":\"0\","
            + "\"title\":\"Live now\",\"play_url\":{\"rtmp\":\"rtmp://live/r9\"}}},{\"id\":\"6\",\"nickname\":\"Bob\"}]}}";
    /**
     * No albums and no anchors, for the empty-view test.
     */
    static final String EMPTY = "{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[],\"anchor\":[]}}";

    /**
     * Shared with the dispatcher that Screen.route builds, so puts made after the tab opened
     * change the replies to later requests.
     */
    private final Map<String, String> replies = new HashMap<>();

    private Activity openTab(String albums) throws Exception {
        replies.put("/api/user/info/onoff", "{\"status\":0,\"message\":\"ok\",\"data\":{\"onoff\":0}}");
        replies.put("/api/album_class", CLASSES);
        replies.put("/api/knowledge/album", albums);
        // asked collects every requested path with its query in arrival order; the wait below
        // needs at least four of them before the tab counts as loaded.
        asked = Screen.route(server, replies);
        final Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitUntil(() -> Screen.texts(main.getWindow().getDecorView()).contains("History") && asked.size() >= 4);
        return main;
    }

    /**
     * Set only by openTab; tests that build MainActivity themselves leave it null.
     */
    private List<String> asked;

    @Test
    public void knowledgeHomeShowsClassTabsAndTheirAlbums() throws Exception {
        final Activity main = openTab(ALBUMS);
        waitUntil(() -> Screen.find(main.getWindow().getDecorView(), "Rome") != null);
        List<String> texts = Screen.texts(main.getWindow().getDecorView());
        // The play count 25999 must show as "2万", so it is cut to whole units of ten thousand
        // (25999 / 10000 gives 2, not 3); audio_num 3 shows with the 集 suffix.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("History", "Science", "Rome", "昵称：Ann   ID：5", "2万", "3集", "Ann", "Bob")));
        // The first class's album request must carry album_class_id 7 and cur_page 1; asked()
        // matches by prefix, so parameters after these do not matter.
        assertTrue(asked.toString(), Screen.asked(asked, "/api/knowledge/album?album_class_id=7&cur_page=1"));
    }

    @Test
    public void albumTapAsksForSignInThenOpensTheAlbum() throws Exception {
        final Activity main = openTab(ALBUMS);
        waitUntil(() -> Screen.find(main.getWindow().getDecorView(), "Rome") != null);
        Screen.tapRow(main.getWindow().getDecorView(), "Rome");
        // Signed out, the tap starts LoginActivity; the null check below shows that no details
        // screen was started along with it.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        signIn("42");
        Screen.tapRow(main.getWindow().getDecorView(), "Rome");
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The album's id, a1, travels in the extra named seller_uid.
        assertEquals("a1", details.getStringExtra("seller_uid"));
    }

    @Test
    public void anchorTapOpensItsLiveRoomOrItsLecturerPage() throws Exception {
        final Activity main = openTab(ALBUMS);
        waitUntil(() -> Screen.find(main.getWindow().getDecorView(), "Bob") != null);
        signIn("42");
        // Ann's anchor entry has a live object, so her row opens the player with its rtmp URL and
        // room id; Bob has none, so his row opens the lecturer page with his id, 6.
        Screen.tapRow(main.getWindow().getDecorView(), "Ann");
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("rtmp://live/r9", live.getStringExtra("play_url"));
        assertEquals("r9", live.getStringExtra("room"));

        Screen.tapRow(main.getWindow().getDecorView(), "Bob");
        Intent lecturer = shadowOf(main).getNextStartedActivity();
        assertEquals(LecturerInfoActivity.class.getName(), lecturer.getComponent().getClassName());
        assertEquals("6", lecturer.getStringExtra("seller_uid"));
    }

    @Test
    public void emptyClassShowsTheEmptyViewAndNoAnchors() throws Exception {
        final Activity main = openTab(EMPTY);
        waitUntil(() -> Screen.find(main.getWindow().getDecorView(), "Nothing here yet") != null);
        assertEquals(null, Screen.find(main.getWindow().getDecorView(), "Rome"));
    }

    @Test
    public void failedAlbumLoadShowsNetworkErrorAndRetriesOnTap() throws Exception {
        // The body "500" makes Screen.route answer with an HTTP 500 instead of a body.
        final Activity main = openTab("500");
        waitUntil(() -> Screen.find(main.getWindow().getDecorView(), "Network error, tap to reload") != null);
        // Replacing the reply before the tap lets the retry, which reads the map anew, load the
        // albums.
        replies.put("/api/knowledge/album", ALBUMS);
        Screen.click(Screen.find(main.getWindow().getDecorView(), "Network error, tap to reload"));
        waitUntil(() -> Screen.find(main.getWindow().getDecorView(), "Rome") != null);
    }

    @Test
    public void classErrorReplyShowsItsMessage() throws Exception {
        // Status 1 is an error reply whose message is toasted; openTab is not used here because
        // its wait for the class names would never end.
        replies.put("/api/album_class", "{\"status\":1,\"message\":\"Classes closed\",\"data\":null}");
        Screen.route(server, replies);
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        waitUntil(() -> "Classes closed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedOutReplyOpensSignIn() throws Exception {
        final Activity main = openTab("{\"status\":-1,\"message\":\"Signed out\",\"data\":null}");
        waitUntil(() -> "Signed out".equals(ShadowToast.getTextOfLatestToast()));
        // Other screens may be started before sign-in, so the loop drains started intents until it
        // meets LoginActivity or runs out; next is non-null only if LoginActivity was among them.
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertTrue(next != null);
    }

    @Test
    public void headerButtonsOpenSearchHistoryAndMessages() throws Exception {
        final Activity main = openTab(ALBUMS);
        // Screen.click idles the main looper before and after each tap, so the debounced clicks
        // that follow are not ignored.
        Screen.click(main.findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screen.click(main.findViewById(R.id.iv_history));
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screen.click(main.findViewById(R.id.message));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The message button opens the web screen on a URL ending in the message-centre route.
        assertTrue(web.getStringExtra("url").endsWith("#/MessAgeCenter"));
    }
}
