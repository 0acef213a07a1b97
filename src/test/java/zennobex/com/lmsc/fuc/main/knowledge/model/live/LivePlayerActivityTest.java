/*
 * Runs viewer scenarios in live room 12 on top of ViewerRoom. Its open(price) enters the room at
 * the given price, and its helpers record server requests (sent), inject chat-room messages
 * (roomSends) and look for message rows (shows, count). Each test waits until the /api/vip request
 * is seen before acting. Tests that need a different server answer, such as a mute list or a pay
 * dialog, put it in replies before open().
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

/** Watching a live room as a viewer: messages, gifts, viewers, PPT pages, muting, paid rooms. */
public class LivePlayerActivityTest extends ViewerRoom {

    @Test
    public void watchLiveRoom() throws Exception {
        open("0");
        // The join request's body is room_id=12; stripping the key leaves the room id.
        assertEquals("12", sent("/api/room/in").getBody().readUtf8().replace("room_id=", ""));
        // joined (the chat room's join leads on to the user's info, then wallet, viewers, gifts and
        // VIP levels); my entry goes to the others, not back to me
        waitUntil(() -> sent("/api/vip") != null);
        assertFalse(shows("enter", "Me"));
        TextView online = activity.findViewById(R.id.online_people);
        // Only the 人在线 suffix is checked, not the number before it.
        assertTrue(online.getText().toString(), online.getText().toString().endsWith("人在线"));

        // The cmd field selects the kind of message; a user message from id 9 adds a chat row, and
        // the rank list then holds one entry.
        roomSends("cr12", "{\"cmd\":\"user\",\"userId\":\"9\",\"name\":\"Other\",\"text\":\"hello\"}");
        waitUntil(() -> shows(null, "Other"));
        RecyclerView rank = activity.findViewById(R.id.rank_list);
        waitUntil(() -> rank.getAdapter().getItemCount() == 1);

        // a gift from another viewer adds to the room's gold (100 at join)
        roomSends("cr12", "{\"cmd\":\"gift\",\"userId\":\"9\",\"name\":\"Other\",\"giftId\":1,\"giftName\":\"Rose\",\"giftNum\":2,\"giftCost\":10}");
        TextView gold = activity.findViewById(R.id.gold);
        // 100 + 2 × 10 = 120: giftNum times giftCost is added to the gold.
        waitUntil(() -> "120".equals(gold.getText().toString()));
        assertTrue(shows("gift", null));
    }

    @Test
    public void chatWhileAnotherViewerIsMuted() throws Exception {
        // The mute list names only user 9, another viewer, so my own message still shows.
        replies.put("/api/user/room_action", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"user_id\":9}]}}");
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        say("hello all");
        assertTrue(shows(null, "Me"));
    }

    @Test
    public void mutedViewerCannotChat() throws Exception {
        // Listing user 7, the viewer in this room, mutes me, so say() only yields the toast and
        // adds no row of mine.
        replies.put("/api/user/room_action", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"user_id\":7}]}}");
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        say("hello all");
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(null, "Me"));
    }

    @Test
    public void paidRoomAsksToPay() throws Exception {
        // With dialog 1 the room asks for payment before watching.
        replies.put("/api/user/payment_log/dialog", "{\"status\":0,\"data\":{\"dialog\":1}}");
        open("9.9");
        waitUntil(() -> sent("/api/vip") != null && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Everything from user_id on is cut off, so only topic and t_id are compared.
        assertEquals("/api/user/payment_log/dialog?topic=live&t_id=12", sent("/api/user/payment_log/dialog").getPath().replaceAll("&user_id.*", ""));
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("￥ 9.9", ((Button) pay.findViewById(R.id.pay_audio)).getText().toString());
        pay.findViewById(R.id.close).performClick();
        // Closing the pay window without paying finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pptPageFollowsTheHost() throws Exception {
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        // A PPT command with one image makes the pager visible with two pages and moves it to
        // index 1.
        roomSends("cr12", "{\"cmd\":\"PPT\",\"images\":[\"/p1.png\"]}");
        ViewPager banner = activity.findViewById(R.id.icon_banner);
        waitUntil(() -> banner.getVisibility() == View.VISIBLE && banner.getAdapter().getCount() == 2);
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void sendGiftFromThePopup() throws Exception {
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        // the gift panel needs the wallet's reply first
        java.lang.reflect.Field wallet = zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment.PlayerChatFragment.class.getDeclaredField("mMyWalletBean");
        wallet.setAccessible(true);
        waitUntil(() -> {
            for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment.PlayerChatFragment && wallet.get(f) != null) return true;
            }
            return false;
        });
        // The tap is repeated inside the wait until a popup window is present.
        waitUntil(() -> {
            tap(activity.findViewById(R.id.gift));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The wallet's gold is shown in short form with a trailing arrow.
        assertEquals("2.5K >", ((TextView) panel.findViewById(R.id.gold)).getText().toString());
        panel.findViewById(R.id.send).performClick();
        // Sending with no gift selected only shows a toast.
        assertEquals("请选择礼物！", ShadowToast.getTextOfLatestToast());

        ViewPager pages = panel.findViewById(R.id.viewPager);
        RecyclerView gifts = (RecyclerView) pages.getChildAt(0);
        // The gifts sit in a list on the pager's first page; the first gift's row is tapped, then
        // its item view.
        tapRow(gifts, 0);
        gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        panel.findViewById(R.id.send).performClick();
        waitUntil(() -> sent("/api/live_gift/send") != null);
        // The body names room 12, to_user_id 3, gift 1 and one unit.
        assertEquals("room_id=12&to_user_id=3&gift_id=1&num=1", sent("/api/live_gift/send").getBody().readUtf8());
        // the room's gold (100 at join) grows by the gift once sent; the room does not hand it back to me
        TextView gold = activity.findViewById(R.id.gold);
        // 100 + 10 = 110: the gift's cost is added once, with no second echo from the room.
        waitUntil(() -> "110".equals(gold.getText().toString()));
    }

    @Test
    public void everyFifthTapSendsALike() throws Exception {
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        // a tap is a press shorter than 100 ms; taps 1 to 4 give hearts only
        while (activity.likeCount < 4) tapScreen(activity);
        assertFalse(shows("like", "Me"));
        while (activity.likeCount < 5) tapScreen(activity);
        // The fifth tap sends exactly one like message.
        assertEquals(1, count("like", "Me"));
    }
}
