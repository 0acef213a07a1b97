/*
 * Base for viewer-side live-room tests. room() fills the per-path replies a LivePlayerActivity
 * needs, open(price) launches it the way the live list does, and the helpers read and write the
 * chat list. Subclasses call open themselves, so a test can add replies and choose the price
 * before the screen starts. The chat helpers count rows by type and sender, so tests can detect
 * duplicate rows, not only presence.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Objects;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveMsgAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live room watched as a viewer: LivePlayerActivity opened as the live list opens it, its replies. */
public abstract class ViewerRoom extends LiveRoom {

    /**
     * Null until open() runs.
     */
    protected LivePlayerActivity activity;

    @Before
    public void room() {
        // Unlike the host room, this reply carries a non-empty ppt plus non-zero views and income.
        replies.put("/api/room/in", "{\"status\":0,\"data\":{\"chat_room_id\":\"cr12\",\"views\":5,\"income_gold\":100,\"ppt\":\"/p0.png\"}}");
        replies.put("/api/user/info", "{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"nickname\":\"Me\",\"header\":\"/h7.png\",\"v\":\"3\"},\"vip\":{\"name\":\"\",\"icon\":\"\"}}}");
        replies.put("/api/seller", "{\"status\":0,\"data\":{\"hasFans\":0,\"user\":{\"nickname\":\"Anchor\",\"header\":\"/a.png\"},\"goods\":{\"count\":0,\"list\":[]}}}");
        replies.put("/api/user/room_control/check", "{\"status\":0,\"data\":{\"is_room_control\":0}}");
        // The anchor's id 3 matches the anchor_id extra that open() passes.
        replies.put("/api/user/info/bitch", "{\"status\":0,\"data\":[{\"id\":\"3\",\"nickname\":\"Anchor\",\"header\":\"/a.png\"}]}");
        replies.put("/api/user/room_action", "{\"status\":0,\"data\":{\"count\":0,\"list\":[]}}");
        // Gold 2500 in the wallet, against the gift price of 10 listed below.
        replies.put("/api/user/wallet", "{\"status\":0,\"data\":{\"gold\":\"2500\",\"point\":\"10\"}}");
        // One viewer, id 8, so the viewer strip has a single entry.
        replies.put("/api/room/viewer", "{\"status\":0,\"data\":[{\"id\":\"8\",\"header\":\"/h8.png\",\"exp\":\"1\",\"vip_id\":\"0\"}]}");
        replies.put("/api/live_gift", "{\"status\":0,\"data\":[{\"id\":1,\"title\":\"Rose\",\"amount\":\"10\",\"img\":\"/r.png\",\"gif\":\"/r.gif\"}]}");
        replies.put("/api/vip", "{\"status\":0,\"data\":[]}");
    }

    /** The Intent LivePlayerActivity.launch builds (the live list's tap). */
    protected void open(String price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class);
        intent.putExtra("play_url", "rtmp://live.example/live/12");
        // room is a String extra here, unlike the int the host screen receives.
        intent.putExtra("room", "12");
        intent.putExtra("anchor_id", "3");
        intent.putExtra("price", price);
        intent.putExtra("title", "Morning talk");
        activity = shown(LivePlayerActivity.class, intent);
        // setup() alone does not report window focus, so the focus change is delivered here before
        // any test acts on the screen.
        controller.windowFocusChanged(true);
    }

    /**
     * Returns the adapter's list as it is at call time.
     */
    protected List<MsgCommon> messages() {
        RecyclerView list = activity.findViewById(R.id.v_msg_list);
        return ((LiveMsgAdapter) list.getAdapter()).getData();
    }

    protected boolean shows(String type, String name) {
        return count(type, name) > 0;
    }

    /** The chat rows of this type (null: a user's message) and, unless null, this sender's name. */
    protected int count(String type, String name) {
        // Objects.equals lets a null type match user messages, and a null name matches any sender;
        // count("red", null), for example, counts every red row.
        int n = 0;
        for (MsgCommon m : messages()) {
            if (Objects.equals(type, m.getType()) && (name == null || name.equals(m.getName()))) n++;
        }
        return n;
    }

    protected void say(String text) {
        // Tapping the message view opens the input dialog, which is then taken as the latest
        // dialog.
        tap(activity.findViewById(R.id.message));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_message)).setText(text);
        // The send view is clicked directly, without idling the looper afterwards.
        input.findViewById(R.id.send_message).performClick();
    }
}
