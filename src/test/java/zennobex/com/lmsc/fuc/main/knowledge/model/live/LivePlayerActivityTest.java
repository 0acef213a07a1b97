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

/** Watching a live room as a viewer: LivePlayerActivity with its chat page. */
public class LivePlayerActivityTest extends LiveRoom {

    private LivePlayerActivity activity;

    @Before
    public void room() {
        replies.put("/api/room/in", "{\"status\":0,\"data\":{\"chat_room_id\":\"cr12\",\"views\":5,\"income_gold\":100,\"ppt\":\"/p0.png\"}}");
        replies.put("/api/user/info", "{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"nickname\":\"Me\",\"header\":\"/h7.png\",\"v\":\"3\"},\"vip\":{\"name\":\"\",\"icon\":\"\"}}}");
        replies.put("/api/seller", "{\"status\":0,\"data\":{\"hasFans\":0,\"user\":{\"nickname\":\"Anchor\",\"header\":\"/a.png\"},\"goods\":{\"count\":0,\"list\":[]}}}");
        replies.put("/api/user/room_control/check", "{\"status\":0,\"data\":{\"is_room_control\":0}}");
        replies.put("/api/user/info/bitch", "{\"status\":0,\"data\":[{\"id\":\"3\",\"nickname\":\"Anchor\",\"header\":\"/a.png\"}]}");
        replies.put("/api/user/room_action", "{\"status\":0,\"data\":{\"count\":0,\"list\":[]}}");
        replies.put("/api/user/wallet", "{\"status\":0,\"data\":{\"gold\":\"2500\",\"point\":\"10\"}}");
        replies.put("/api/room/viewer", "{\"status\":0,\"data\":[{\"id\":\"8\",\"header\":\"/h8.png\",\"exp\":\"1\",\"vip_id\":\"0\"}]}");
        replies.put("/api/live_gift", "{\"status\":0,\"data\":[{\"id\":1,\"title\":\"Rose\",\"amount\":\"10\",\"img\":\"/r.png\",\"gif\":\"/r.gif\"}]}");
        replies.put("/api/vip", "{\"status\":0,\"data\":[]}");
    }

    /** The Intent LivePlayerActivity.launch builds (the live list's tap). */
    private void open(String price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class);
        intent.putExtra("play_url", "rtmp://live.example/live/12");
        intent.putExtra("room", "12");
        intent.putExtra("anchor_id", "3");
        intent.putExtra("price", price);
        intent.putExtra("title", "Morning talk");
        activity = shown(LivePlayerActivity.class, intent);
        controller.windowFocusChanged(true);
    }

    private List<MsgCommon> messages() {
        RecyclerView list = activity.findViewById(R.id.v_msg_list);
        return ((LiveMsgAdapter) list.getAdapter()).getData();
    }

    private boolean shows(String type, String name) {
        for (MsgCommon m : messages()) {
            if (Objects.equals(type, m.getType()) && (name == null || name.equals(m.getName()))) return true;
        }
        return false;
    }

    /** Lays the list out (as the next frame would) and taps its row at this position. */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void say(String text) {
        tap(activity.findViewById(R.id.message));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_message)).setText(text);
        input.findViewById(R.id.send_message).performClick();
    }

    @Test
    public void watchLiveRoom() throws Exception {
        open("0");
        // joined: the room's chat shows my own entry, coming back over the chat room
        waitUntil(() -> shows("enter", "Me"));
        assertEquals("12", sent("/api/room/in").getBody().readUtf8().replace("room_id=", ""));
        waitUntil(() -> sent("/api/vip") != null);
        TextView online = activity.findViewById(R.id.online_people);
        assertTrue(online.getText().toString(), online.getText().toString().endsWith("人在线"));

        roomSends("cr12", "{\"cmd\":\"user\",\"userId\":\"9\",\"name\":\"Other\",\"text\":\"hello\"}");
        waitUntil(() -> shows(null, "Other"));
        RecyclerView rank = activity.findViewById(R.id.rank_list);
        assertEquals(1, rank.getAdapter().getItemCount());

        // a gift from another viewer adds to the room's gold (100 at join)
        roomSends("cr12", "{\"cmd\":\"gift\",\"userId\":\"9\",\"name\":\"Other\",\"giftId\":1,\"giftName\":\"Rose\",\"giftNum\":2,\"giftCost\":10}");
        TextView gold = activity.findViewById(R.id.gold);
        waitUntil(() -> "120".equals(gold.getText().toString()));
        assertTrue(shows("gift", null));
    }

    @Test
    public void chatWhileAnotherViewerIsMuted() throws Exception {
        replies.put("/api/user/room_action", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"user_id\":9}]}}");
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        say("hello all");
        assertTrue(shows(null, "Me"));
    }

    @Test
    public void mutedViewerCannotChat() throws Exception {
        replies.put("/api/user/room_action", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"user_id\":7}]}}");
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        say("hello all");
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(null, "Me"));
    }

    @Test
    public void grabRedPacket() throws Exception {
        replies.put("/api/user/bag/receive", "{\"status\":0,\"data\":{\"amount\":\"0.5\"}}");
        replies.put("/api/user/bag", "{\"status\":0,\"data\":{\"nickname\":\"Other\",\"header\":\"/o.png\",\"count\":1,\"num\":3,"
                + "\"list\":[{\"nickname\":\"Me\",\"header\":\"/h7.png\",\"amount\":\"0.5\"}]}}");
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        roomSends("cr12", "{\"cmd\":\"redPacket\",\"userId\":\"9\",\"name\":\"Other\",\"redPacketId\":5}");
        waitUntil(() -> shows("red", null));
        tapRow(activity.findViewById(R.id.v_red_packet), 0);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("bag_id=5", sent("/api/user/bag/receive").getBody().readUtf8());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("￥ 0.5", ((TextView) popup.findViewById(R.id.type)).getText().toString());
        assertEquals("已领取1/3个", ((TextView) popup.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void sendRedPacket() throws Exception {
        replies.put("/api/user/bag/add", "{\"status\":0,\"message\":\"发送成功\",\"data\":{\"bag_id\":6,\"num\":3,\"amount\":10}}");
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        tap(activity.findViewById(R.id.red));
        Intent form = shadowOf(activity).getNextStartedActivity();
        SendRedActivity send = Robolectric.buildActivity(SendRedActivity.class, form).setup().get();
        ((EditText) send.findViewById(R.id.amount)).setText("10");
        ((EditText) send.findViewById(R.id.num)).setText("3");
        tap(send.findViewById(R.id.send));
        waitUntil(send::isFinishing);
        assertEquals("amount=10&num=3&room_id=12", sent("/api/user/bag/add").getBody().readUtf8());
        // the room shows my packet, and the others get it over the chat room
        waitUntil(() -> shows("red", null));
        RecyclerView packets = activity.findViewById(R.id.v_red_packet);
        assertTrue(packets.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void paidRoomAsksToPay() throws Exception {
        replies.put("/api/user/payment_log/dialog", "{\"status\":0,\"data\":{\"dialog\":1}}");
        open("9.9");
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("/api/user/payment_log/dialog?topic=live&t_id=12", sent("/api/user/payment_log/dialog").getPath().replaceAll("&user_id.*", ""));
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("￥ 9.9", ((Button) pay.findViewById(R.id.pay_audio)).getText().toString());
        pay.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pptPageFollowsTheHost() throws Exception {
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        roomSends("cr12", "{\"cmd\":\"PPT\",\"images\":[\"/p1.png\"]}");
        ViewPager banner = activity.findViewById(R.id.icon_banner);
        waitUntil(() -> banner.getVisibility() == View.VISIBLE && banner.getAdapter().getCount() == 2);
        assertEquals(1, banner.getCurrentItem());
    }
}
