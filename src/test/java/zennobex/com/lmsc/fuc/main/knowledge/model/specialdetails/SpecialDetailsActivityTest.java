/*
 * Tests the album details screen: loading album 12, subscribing, buying, playing and, in editor
 * mode, reordering audio. open signs in, turns the purchase bar on, queues the album reply and
 * then the buy-state reply, and waits until both requests are made and both audio rows are shown.
 * The screen asks in that order, with the buy state only after the album arrives, so replies
 * queued later in a test answer the requests that follow. Tests then tap views and read the next
 * started activity or the latest popup.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpecialDetailsActivityTest extends AppTest {

    /**
     * Album 12 holds two audio: 101, free at 125 seconds, and 102, priced at 1.5. The album price
     * is a parameter, so a test can make the album free with "0".
     */
    private static String album(String price) {
        return "{\"status\":0,\"message\":\"ok\",\"data\":{\"id\":\"12\",\"title\":\"Album Twelve\",\"price\":\"" + price + "\","
                + "\"cover_image\":\"/c.png\",\"nickname\":\"Teacher Li\",\"anchor_uid\":\"5\",\"updated_at\":\"2020-01-02 10:00:00\","
                + "\"audio_num\":\"2\",\"favorite\":3,\"summary\":[\"/s.png\"],\"audio\":["
                + "{\"id\":\"101\",\"title\":\"First audio\",\"price\":\"0\",\"duration\":\"125\",\"play_times\":\"8\",\"comment\":\"2\"},"
                + "{\"id\":\"102\",\"title\":\"Second audio\",\"price\":\"1.5\",\"duration\":\"60\",\"play_times\":\"3\",\"comment\":\"0\"}]}}";
    }

    /**
     * The buy-state reply: in these tests, 1 leaves the buy button active and 0 shows the item as
     * bought.
     */
    private static String dialog(int dialog) {
        return "{\"status\":0,\"message\":\"ok\",\"data\":{\"dialog\":" + dialog + "}}";
    }

    /**
     * Kept so a test can pause and resume the same activity, as happens on returning from payment.
     */
    private ActivityController<SpecialDetailsActivity> controller;

    private SpecialDetailsActivity open(String price, int bought) throws Exception {
        return open(price, bought, false);
    }

    /** Opens album 12 as the album lists (or, editing, my albums) do, with the purchase bar on (the server's on/off switch). */
    private SpecialDetailsActivity open(String price, int bought, boolean editor) throws Exception {
        signIn("7");
        MowApplication.getDataManager().mSharedPreferenceUtil.setOnOff(1);
        reply(album(price));
        reply(dialog(bought));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialDetailsActivity.class).putExtra("seller_uid", "12").putExtra("isEditor", editor);
        controller = Robolectric.buildActivity(SpecialDetailsActivity.class, intent).setup();
        SpecialDetailsActivity activity = controller.get();
        // The first request carries the album id taken from the seller_uid extra.
        assertEquals("12", request().getRequestUrl().queryParameter("id"));
        waitUntil(() -> server.getRequestCount() == 2); // the buy state is asked once the album is in
        RecordedRequest check = request();
        assertEquals("album", check.getRequestUrl().queryParameter("topic"));
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        // Two children means both audio rows are bound before any test taps one.
        waitUntil(() -> list.getChildCount() == 2);
        return activity;
    }

    private static void tap(SpecialDetailsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper after the click runs anything the click posted, so the next
        // assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SpecialDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(SpecialDetailsActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void openAlbumSubscribeAndBuy() throws Exception {
        SpecialDetailsActivity activity = open("9.90", 1);
        assertEquals("Album Twelve", text(activity, R.id.title));
        // The count in the label comes from audio_num "2".
        assertEquals("音频 (2）", text(activity, R.id.audio));
        assertEquals("9.90", text(activity, R.id.money));

        // This reply answers the subscribe request made by the next tap.
        reply("{\"status\":0,\"message\":\"收藏成功\"}");
        tap(activity, R.id.subscription);
        RecordedRequest save = request();
        assertEquals("/api/user/collection/save", save.getRequestUrl().encodedPath());
        assertEquals("50", save.getRequestUrl().queryParameter("sub_topic"));
        // The album's favorite count of 3 shows as 4 once the save succeeds.
        waitUntil(() -> "4".equals(text(activity, R.id.subscription_number)));

        tap(activity, R.id.buy);
        assertEquals("12", started(activity, PayActivity.class).getStringExtra("albumId"));
        // back from paying, the album is read again and its summary shown once
        reply(album("9.90"));
        reply(dialog(1));
        // Pausing and then resuming triggers the reload; the two replies just queued answer it,
        // album first.
        controller.pause().resume();
        // Five requests in all: album and buy state on open, the save, then album and buy state
        // again.
        waitUntil(() -> server.getRequestCount() == 5);
        // The summary holds one image, so one child shows that the reload did not add it a second
        // time.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linearLayout)).getChildCount());

        // The play button starts from the first audio and passes the whole list of two.
        tap(activity, R.id.play);
        Intent play = started(activity, AudioPlayActivity.class);
        assertEquals(2, ((List<?>) play.getSerializableExtra("InfoActivity")).size());
        assertEquals(0, play.getIntExtra("position", -1));
    }

    @Test
    public void freeAlbumHasNothingToBuy() throws Exception {
        SpecialDetailsActivity activity = open("0", 1);
        // A price of "0" puts the free label on the buy button, and tapping it starts nothing.
        assertEquals("免费", text(activity, R.id.buy));
        tap(activity, R.id.buy);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void boughtAlbumCannotBeBoughtAgain() throws Exception {
        SpecialDetailsActivity activity = open("9.90", 0);
        // A dialog value of 0 marks the album as bought; the label changes only after that reply
        // arrives, hence the wait.
        waitUntil(() -> "已购买".equals(text(activity, R.id.buy)));
        assertFalse(activity.findViewById(R.id.buy).isEnabled());
    }

    @Test
    public void freeAudioPlaysAtItsPosition() throws Exception {
        SpecialDetailsActivity activity = open("9.90", 1);
        ((RecyclerView) activity.findViewById(R.id.mow_recycleView)).getChildAt(0).performClick();
        Intent play = started(activity, AudioPlayActivity.class);
        assertEquals(0, play.getIntExtra("position", -1));
    }

    @Test
    public void editorMovesAnAudioThenSendsTheNewOrder() throws Exception {
        SpecialDetailsActivity activity = open("9.90", 1, true);
        // Two replies, one for each sort request that the move sends.
        reply("{\"status\":0,\"message\":\"ok\"}");
        reply("{\"status\":0,\"message\":\"ok\"}");
        ((RecyclerView) activity.findViewById(R.id.mow_recycleView)).getChildAt(0).findViewById(R.id.sort).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.editText)).setText("2");
        popup.findViewById(R.id.button).performClick();
        // The two requests are joined, so the check holds whichever order they were sent in.
        String sent = request().getRequestUrl().query() + " " + request().getRequestUrl().query();
        assertTrue(sent, sent.contains("id=102&sort=2") && sent.contains("id=101&sort=1"));
    }

    @Test
    public void pricedAudioNotBoughtOffersToPayForIt() throws Exception {
        SpecialDetailsActivity activity = open("9.90", 1);
        // Answers the buy check that tapping row 1 makes; 1 means not bought, so the popup offers
        // payment.
        reply(dialog(1));
        ((RecyclerView) activity.findViewById(R.id.mow_recycleView)).getChildAt(1).performClick();
        RecordedRequest check = request();
        assertEquals("audio", check.getRequestUrl().queryParameter("topic"));
        assertEquals("102", check.getRequestUrl().queryParameter("t_id"));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView payAudio = popup.getContentView().findViewById(R.id.pay_audio);
        // Audio 102's price of 1.5 shows on the pay button.
        assertEquals("¥ 1.5", payAudio.getText().toString());
        payAudio.performClick();
        // Payment starts for the audio id, not the album id.
        assertEquals("102", started(activity, PayActivity.class).getStringExtra("audioId"));
    }
}
