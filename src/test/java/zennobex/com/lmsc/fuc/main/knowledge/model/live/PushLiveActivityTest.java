/*
 * Drives the host's live screen against the scripted backend. The @Before fills LiveRoom's
 * per-path reply map, grants the four permissions, and launches PushLiveActivity with the extras
 * the prepare form supplies. The screen's setup is asynchronous, so each test first waits for a
 * particular request path to appear among the recorded requests, then touches the UI; an earlier
 * tap could find data not yet loaded. Messages from other members are injected with roomSends into
 * chat room cr12, the id the /api/room/in reply hands out.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveMsgAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.MusicPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hosting a live room: PushLiveActivity with its chat page, as the prepare-live form opens it. */
public class PushLiveActivityTest extends LiveRoom {

    private PushLiveActivity activity;

    @Before
    public void room() {
        // chat_room_id cr12 is the room every roomSends call targets and the room_id the unmute
        // request must carry, so changing it here means changing both.
        replies.put("/api/room/in", "{\"status\":0,\"data\":{\"chat_room_id\":\"cr12\",\"views\":0,\"income_gold\":0,\"ppt\":\"\"}}");
        replies.put("/api/user/info", "{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"nickname\":\"Me\",\"header\":\"/h7.png\",\"v\":\"3\"},\"vip\":{\"name\":\"\",\"icon\":\"\"}}}");
        // Exactly one track, so the music popup's list has a single row 0 named Rain song.
        replies.put("/api/user/resource", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"id\":\"3\",\"name\":\"Rain song\",\"content\":\"/m.mp3\",\"other\":\"90\"}]}}");
        // One good with id 55; shopPopupOpensAGood expects the started page's url to end in
        // GoodsDetail?id=55, so the two ids must match.
        replies.put("/api/seller", "{\"status\":0,\"data\":{\"hasFans\":0,\"user\":{\"nickname\":\"Host\"},\"goods\":{\"count\":1,\"list\":[{\"id\":\"55\",\"name\":\"Tea set\",\"default_image\":\"/t.png\",\"sale_price\":\"99\"}]}}}");
        // Muted list holding user 8, Loud; the unmute test reads it as row 0 and expects uid=8 in
        // the delete body.
        replies.put("/api/user/room_action", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"user_id\":8,\"nickname\":\"Loud\"}]}}");
        replies.put("/api/user/wallet", "{\"status\":0,\"data\":{\"gold\":\"0\",\"point\":\"0\"}}");
        replies.put("/api/room/viewer", "{\"status\":0,\"data\":[]}");
        replies.put("/api/live_gift", "{\"status\":0,\"data\":[]}");
        replies.put("/api/vip", "{\"status\":0,\"data\":[]}");
        // Granted before shown(), so the permissions are already held when the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // the Intent PrepareLiveFragment builds from the create-live reply
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushLiveActivity.class);
        intent.putExtra("push_url", "rtmp://push.example/live/12");
        // room is an int extra here, while ViewerRoom passes a String; the room/out body
        // room_id=12 is taken from it.
        intent.putExtra("room", 12);
        intent.putExtra("title", "Morning talk");
        intent.putExtra("ppt", "");
        activity = shown(PushLiveActivity.class, intent);
    }

    /**
     * Reads the chat adapter's data at call time, so it sees only messages already delivered to
     * the list; callers that expect a new row wrap it in waitUntil.
     */
    private boolean shows(String name) {
        RecyclerView list = activity.findViewById(R.id.v_msg_list);
        for (MsgCommon m : ((LiveMsgAdapter) list.getAdapter()).getData()) {
            if (name.equals(m.getName())) return true;
        }
        return false;
    }

    @Test
    public void hostLiveRoom() throws Exception {
        // Polls until the latest toast is the connection-success text.
        waitUntil(() -> "连接成功，开始推流".equals(ShadowToast.getTextOfLatestToast()));
        // joined: my entry goes to the others, not back to me
        waitUntil(() -> sent("/api/vip") != null);
        // The /api/vip request marks joining as finished; by then my own entry would already be
        // listed if the screen echoed it back to me.
        assertFalse(shows("Me"));
        // One chat line from user 9, then entries from users 9 and 10, then one like from 9; the
        // income popup later counts these.
        roomSends("cr12", "{\"cmd\":\"user\",\"userId\":\"9\",\"name\":\"Other\",\"text\":\"hi\"}");
        roomSends("cr12", "{\"cmd\":\"enter\",\"userId\":\"9\",\"name\":\"Other\"}");
        roomSends("cr12", "{\"cmd\":\"enter\",\"userId\":\"10\",\"name\":\"Third\"}");
        roomSends("cr12", "{\"cmd\":\"like\",\"userId\":\"9\",\"name\":\"Other\"}");
        // Third is the last entry sent and the like comes after it, so waiting for both covers all
        // four messages.
        waitUntil(() -> shows("Third") && activity.getLoveNum() == 1);

        // back asks to close the live; confirming leaves the room and shows the income
        activity.onBackPressed();
        // onBackPressed only raises the close-live popup; clicking its confirm view is what sends
        // /api/room/out.
        PopupWindow close = activity.getMCloseLivePopup();
        close.getContentView().findViewById(R.id.v_confirm).performClick();
        waitUntil(() -> sent("/api/room/out") != null);
        // room_id=12 here is the numeric room extra, not the chat room id cr12.
        assertEquals("room_id=12", sent("/api/room/out").getBody().readUtf8());
        // The income popup is read only after /api/room/out was sent, by which point it must be
        // showing.
        PopupWindow income = activity.getMLiveIncomePopup();
        assertTrue(income.isShowing());
        // the likes and the viewers that came in
        assertEquals("1", ((TextView) income.getContentView().findViewById(R.id.v_love_count)).getText().toString());
        // Two viewers: the entries of users 9 and 10, each counted once.
        assertEquals("2", ((TextView) income.getContentView().findViewById(R.id.v_live_member)).getText().toString());
        income.getContentView().findViewById(R.id.v_close).performClick();
        // The income popup's close view finishes the screen.
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns whichever popup was shown last, so it must be called right after the popup under
     * test appears.
     */
    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void grabTheTappedRedPacket() throws Exception {
        // The packets go to cr12, so they are sent only after joining finishes.
        waitUntil(() -> sent("/api/vip") != null);
        grabTappedPackets(activity.findViewById(R.id.v_red_packet));
    }

    @Test
    public void musicPopupPlaysAPickedTrack() throws Exception {
        // The music view must exist and the track list must have been requested before the popup
        // can list Rain song.
        waitUntil(() -> sent("/api/user/resource") != null && activity.findViewById(R.id.v_music) != null);
        // The tap is repeated on each poll until a popup exists, so it succeeds on whichever poll
        // first finds the screen ready.
        waitUntil(() -> {
            tap(activity.findViewById(R.id.v_music));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        View music = popup();
        // row() measures and lays out the popup's list, since no frame has drawn it yet.
        View track = row(music.findViewById(R.id.v_music_list), 0);
        assertEquals("Rain song", ((TextView) track.findViewById(R.id.v_name)).getText().toString());
        track.findViewById(R.id.v_item).performClick();
        ((CheckBox) music.findViewById(R.id.v_play)).setChecked(true);
        // The latest popup is cast to MusicPopup; this holds only because no other popup was shown
        // after the track was picked.
        assertTrue(((MusicPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).isPlay());
    }

    @Test
    public void userManagerPopupUnmutesAViewer() throws Exception {
        waitUntil(() -> sent("/api/vip") != null && sent("/api/user/room_action") != null); // joined: the room's id is known
        // Drains the main looper so replies already received are applied before the manager view
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.findViewById(R.id.v_manager));
        View muted = row(popup().findViewById(R.id.v_list), 0);
        assertEquals("Loud", ((TextView) muted.findViewById(R.id.v_name)).getText().toString());
        muted.findViewById(R.id.v_relieve).performClick();
        waitUntil(() -> sent("/api/user/room_action/del") != null);
        // The room_id here is the chat room id cr12, the uid is the muted user 8 from the
        // room_action reply, and action=0.
        assertEquals("room_id=cr12&action=0&uid=8", sent("/api/user/room_action/del").getBody().readUtf8());
    }

    @Test
    public void shopPopupOpensAGood() throws Exception {
        waitUntil(() -> sent("/api/seller") != null);
        waitUntil(() -> {
            // Same retry pattern as the music test: tap until the shop popup exists.
            tap(activity.findViewById(R.id.v_shop));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        View good = row(popup().findViewById(R.id.v_list), 0);
        assertEquals("Tea set", ((TextView) good.findViewById(R.id.v_name)).getText().toString());
        good.findViewById(R.id.v_play).performClick();
        // getNextStartedActivity takes the Intent the good's v_play view started; its url ends
        // with the good id 55.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("GoodsDetail?id=55"));
    }
}
