/*
 * Tests the audio player opened from an album's list. It loads an audio from /api/audio/play and
 * its barrage by a separate request, and pauses and skips. Before a priced audio it asks
 * /api/user/payment_log/dialog and opens PayActivity when told to. It also posts comments and
 * moves on to comments, downloads and the next track. A dispatcher set before each test answers
 * from per-path queues filled by reply(), so requests made together each get their own body, and a
 * path with nothing queued gets a 404. request(path) consumes recorded requests until one on that
 * path, so skipped requests are gone for later calls.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.comments.CommentsActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel.DataBean.AudioBean;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DownLoadActivity;
import zennobex.com.lmsc.service.DownLoadAudioService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class AudioPlayActivityTest extends AppTest {

    /** Replies by path: the audio and its barrage are asked for at the same time. */
    private final Map<String, Deque<String>> replies = new ConcurrentHashMap<>();

    @Before
    public void replyByPath() {
        // Set in @Before so it is in place before the activity sends its first request.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A path never queued polls an empty deque and gets null; poll removes the body,
                // so each queued reply answers one request only.
                String body = replies.getOrDefault(request.getRequestUrl().encodedPath(), new ArrayDeque<>()).poll();
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
    }

    private void reply(String path, String json) {
        // A concurrent deque because the server's thread polls while the test thread adds.
        replies.computeIfAbsent(path, p -> new ConcurrentLinkedDeque<>()).add(json);
    }

    private RecordedRequest request(String path) throws InterruptedException {
        // Takes each next recorded request in turn and returns the first on the wanted path.
        for (RecordedRequest r = request(); ; r = request()) {
            if (r.getRequestUrl().encodedPath().equals(path)) return r;
        }
    }

    /**
     * An audio of album 12 with 4 comments and 2 favorites, in an album with 10 favorites, which
     * the player shows as its subscription count.
     */
    private static String played(String id) {
        return "{\"status\":0,\"message\":\"ok\",\"data\":{\"audio\":{\"id\":\"" + id + "\",\"album_id\":\"12\",\"title\":\"Audio " + id
                + "\",\"video_url\":\"/a" + id + ".mp3\",\"comment\":\"4\",\"favorite\":\"2\",\"has_favorite\":\"0\"},"
                + "\"album\":{\"id\":\"12\",\"title\":\"Album Twelve\",\"nickname\":\"Teacher Li\",\"favorite\":\"10\",\"has_favorite\":\"0\"}}}";
    }

    private static final String PLAY = "/api/audio/play";
    private static final String BARRAGE_PATH = "/api/user/album_audio_comment/barrage";
    private static final String DIALOG = "/api/user/payment_log/dialog";
    private static final String OK = "{\"status\":0,\"message\":\"ok\"}";
    private static final String BARRAGE = "{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":[{\"comment\":\"Great talk\",\"nickname\":\"Ann\",\"likes\":\"5\",\"v\":\"0\"}]}}";

    private static AudioBean audio(String id, String price) {
        // The false/"" form is used here for audio rows; open() builds its header row with the
        // true form.
        AudioBean bean = new AudioBean(false, "");
        bean.setId(id);
        bean.setPrice(price);
        return bean;
    }

    /** Opens the player as an album's list does: a header row, then audios 101 (free) and 102 (priced). */
    private AudioPlayActivity open(int position) {
        signIn("7");
        ArrayList<AudioBean> list = new ArrayList<>();
        // Row 0 is a header, so position 0 resolves to audio 101 at row 1, while position 2 is the
        // priced 102.
        list.add(new AudioBean(true, "音频"));
        list.add(audio("101", "0"));
        list.add(audio("102", "2.00"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class)
                .putExtra("InfoActivity", (Serializable) list).putExtra("position", position);
        return Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().get();
    }

    /** Opens at the header row: the first audio, 101, is loaded and starts playing. */
    private AudioPlayActivity openPlaying() throws Exception {
        // Play and barrage bodies are queued before open so the first requests on both paths are
        // answered.
        reply(PLAY, played("101"));
        reply(BARRAGE_PATH, BARRAGE);
        AudioPlayActivity activity = open(0);
        assertEquals("101", request(PLAY).getRequestUrl().queryParameter("id"));
        // The play button is selected while playing, so its selection marks that the audio has
        // started.
        waitUntil(() -> activity.findViewById(R.id.play).isSelected());
        return activity;
    }

    private static void tap(AudioPlayActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AudioPlayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playAnAlbumAudioWithItsList() throws Exception {
        AudioPlayActivity activity = openPlaying();
        assertEquals("Audio 101", text(activity, R.id.title));
        waitUntil(() -> "Great talk".equals(text(activity, R.id.barrage_title))); // the barrage comes apart from the audio
        // The album's 10 favorites show as the subscription count.
        assertEquals("10人订阅", text(activity, R.id.subscription_number));

        tap(activity, R.id.play);
        // A second tap on play pauses, so selection goes off.
        assertFalse(activity.findViewById(R.id.play).isSelected());

        // next is the priced audio 102: the server says whether it must be bought first
        reply(DIALOG, "{\"status\":0,\"message\":\"ok\",\"data\":{\"dialog\":0}}");
        reply(PLAY, played("102"));
        reply(BARRAGE_PATH, BARRAGE);
        tap(activity, R.id.next);
        // Moving to the priced audio first asks the dialog endpoint with t_id 102; dialog 0 lets
        // it play without buying, so a play request for 102 follows.
        assertEquals("102", request(DIALOG).getRequestUrl().queryParameter("t_id"));
        waitUntil(() -> "Audio 102".equals(text(activity, R.id.title)) && activity.findViewById(R.id.play).isSelected());
        assertEquals("102", request(PLAY).getRequestUrl().queryParameter("id"));
    }

    @Test
    public void audioToBuyOpensPay() throws Exception {
        reply(DIALOG, "{\"status\":0,\"message\":\"ok\",\"data\":{\"dialog\":1}}");
        // Position 2 opens the priced 102 directly, so the dialog is asked with topic audio before
        // any play; dialog 1 means it must be bought.
        AudioPlayActivity activity = open(2);
        assertEquals("audio", request(DIALOG).getRequestUrl().queryParameter("topic"));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the audio's id in the audioId extra.
        assertEquals("102", pay.getStringExtra("audioId"));
    }

    @Test
    public void emptyListClosesTheScreen() {
        signIn("7");
        // An empty list leaves nothing to play: the screen finishes with a toast and sends no
        // request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class)
                .putExtra("InfoActivity", new ArrayList<AudioBean>()).putExtra("position", 0);
        AudioPlayActivity activity = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("没有可播放的音频", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void postAComment() throws Exception {
        AudioPlayActivity activity = openPlaying();
        tap(activity, R.id.comment);
        // The comment button shows a popup; its send button is looked up once and reused for both
        // taps.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View send = popup.getContentView().findViewById(R.id.send);
        send.performClick();
        // An empty input is refused with a toast, and no request is sent.
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());

        reply("/api/user/album_audio_comment/add", OK);
        ((EditText) popup.getContentView().findViewById(R.id.input)).setText("Nice");
        send.performClick();
        String body = request("/api/user/album_audio_comment/add").getBody().readUtf8();
        // The comment is form-encoded with audio id 101 and the text.
        assertTrue(body, body.contains("audio_id=101") && body.contains("comment=Nice"));
        // The comment count moves from the audio's 4 to 5 once the post succeeds.
        waitUntil(() -> "5".equals(text(activity, R.id.comment_num)));
    }

    @Test
    public void commentsDownloadAndTrackEnd() throws Exception {
        AudioPlayActivity activity = openPlaying();
        tap(activity, R.id.ll_comment);
        // The comments screen gets the current audio's id.
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("101", comments.getStringExtra("id"));

        tap(activity, R.id.download);
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownLoadAudioService.class.getName(), download.getComponent().getClassName());
        // The started service intent is run through a service lifecycle so the download is
        // recorded; DownLoadActivity's third page then lists it by title.
        Robolectric.buildService(DownLoadAudioService.class, download).create().startCommand(0, 1);
        Activity downloads = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        ((ViewPager) downloads.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitUntil(() -> texts(downloads.getWindow().getDecorView()).contains("[Audio 101]"));

        // the player reports the end of the track: listening points are claimed, the next audio opens
        reply("/api/audio/finish", OK);
        // Called directly, as at the end of a track.
        activity.onCompletion();
        String sent = "";
        // URLs are appended until both the finish call and the dialog check for the next audio,
        // 102, have been seen, in whatever order they arrive.
        while (!(sent.contains("/api/audio/finish") && sent.contains("dialog?topic=audio&t_id=102"))) {
            sent += request().getRequestUrl();
        }
    }
}
