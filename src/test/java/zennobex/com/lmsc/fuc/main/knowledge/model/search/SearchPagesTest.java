/*
 * Covers three pages that search as the user types: albums, audio and live rooms. typeInto routes
 * the server through replies, builds the page, types a term, advances the main looper past the
 * typing delay and waits for the expected row, then checks that exactly one request went out. Each
 * test keys its reply by keyword and tab, and reuses the row bodies and page envelope from
 * SearchInfoActivityTest.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.Screen;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.search_album.SearchAlbumActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.search_audio.SearchAudioActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.search_live.SearchLiveActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchInfoActivityTest.page;

/** The search-as-you-type pages that the lecturer and album screens open: albums, audio, live. */
public class SearchPagesTest extends AppTest {

    /**
     * Reply bodies keyed by path with keyword and tab query, filled by each test before typeInto
     * routes them.
     */
    private final Map<String, String> replies = new HashMap<>();

    /** Opens the page, types the term and lets the half-second wait pass until the row shows. */
    private Activity typeInto(Class<? extends Activity> page, String term, String row) throws Exception {
        List<String> asked = Screen.route(server, replies);
        final Activity activity = Robolectric.buildActivity(page, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.search_name)).setText(term);
        // Idling for 600 ms clears the half-second delay with room to spare; a shorter idle would
        // leave the search unsent when the wait starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil(() -> Screen.find(activity.getWindow().getDecorView(), row) != null);
        // Exactly one request confirms that the typed term led to a single search.
        assertEquals(1, asked.size());
        return activity;
    }

    @Test
    public void albumSearchPageFindsAlbumsAsYouType() throws Exception {
        // The term "ro" is a prefix of the row title, as partial typing would give.
        replies.put("/api/search?keyword=ro&tab=album", page(1, SearchInfoActivityTest.ALBUM));
        Activity search = typeInto(SearchAlbumActivity.class, "ro", "Rome album");
        Screen.tapRow(search.getWindow().getDecorView(), "Rome album");
        Intent album = shadowOf(search).getNextStartedActivity();
        assertEquals(SpecialDetailsActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("a1", album.getStringExtra("seller_uid"));
    }

    @Test
    public void audioSearchPagePlaysFreeAudio() throws Exception {
        replies.put("/api/search?keyword=ro&tab=audio", page(1, SearchInfoActivityTest.AUDIO.replace("2.5", "0")));
        Activity search = typeInto(SearchAudioActivity.class, "ro", "Rome audio");
        // A duration of "125" seconds is shown as 00:02:05, that is 2 minutes and 5 seconds.
        assertTrue(Screen.texts(search.getWindow().getDecorView()).contains("00:02:05"));
        Screen.tapRow(search.getWindow().getDecorView(), "Rome audio");
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the result audio as a serializable list; with one row the list has
        // size 1.
        assertEquals(1, ((List<?>) play.getSerializableExtra("InfoActivity")).size());
    }

    @Test
    public void liveSearchPageOpensOnlyStartedRooms() throws Exception {
        // Copies the live row with live_status 0 and a different title, so the two rows can be
        // told apart by their text.
        String notStarted = SearchInfoActivityTest.LIVE.replace("\"live_status\":1", "\"live_status\":0").replace("Rome live", "Rome soon");
        replies.put("/api/search?keyword=ro&tab=live", page(2, notStarted + "," + SearchInfoActivityTest.LIVE));
        Activity search = typeInto(SearchLiveActivity.class, "ro", "Rome live");
        Screen.tapRow(search.getWindow().getDecorView(), "Rome soon");
        // A room that has not started shows a toast and opens nothing.
        assertEquals("直播还没开始哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        Screen.tapRow(search.getWindow().getDecorView(), "Rome live");
        Intent live = shadowOf(search).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        // The room id goes in the room extra, rather than the play url.
        assertEquals("r9", live.getStringExtra("room"));
    }
}
