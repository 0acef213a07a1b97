/*
 * Runs the red-packet flows in a viewer's room built by ViewerRoom. Both tests open a free room
 * (price "0") and wait for the /api/vip request as the sign joining finished. One then grabs
 * another member's packets through LiveRoom's shared scenario. The other sends a packet through
 * SendRedActivity and checks it appears exactly once in the room.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Objects;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveMsgAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Red packets in a room: one sent from the room's form, the tapped ones of another viewer grabbed. */
public class RedPacketTest extends ViewerRoom {

    @Test
    public void grabRedPacket() throws Exception {
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        grabTappedPackets(activity.findViewById(R.id.v_red_packet));
    }

    @Test
    public void sendRedPacket() throws Exception {
        // The add reply gives bag_id 6 with 3 packets worth 10 in total.
        replies.put("/api/user/bag/add", "{\"status\":0,\"message\":\"发送成功\",\"data\":{\"bag_id\":6,\"num\":3,\"amount\":10}}");
        open("0");
        waitUntil(() -> sent("/api/vip") != null);
        tap(activity.findViewById(R.id.red));
        // Robolectric only records the started Intent, so the form is built by hand from that same
        // Intent.
        Intent form = shadowOf(activity).getNextStartedActivity();
        SendRedActivity send = Robolectric.buildActivity(SendRedActivity.class, form).setup().get();
        ((EditText) send.findViewById(R.id.amount)).setText("10");
        ((EditText) send.findViewById(R.id.num)).setText("3");
        tap(send.findViewById(R.id.send));
        // The form finishes once the add request succeeds.
        waitUntil(send::isFinishing);
        // room_id=12 shows the room's id reached the form through the Intent the room started.
        assertEquals("amount=10&num=3&room_id=12", sent("/api/user/bag/add").getBody().readUtf8());
        // the room shows my packet once: the others get it over the chat room, I don't
        waitUntil(() -> shows("red", null));
        RecyclerView packets = activity.findViewById(R.id.v_red_packet);
        assertEquals(1, packets.getAdapter().getItemCount());
        // One packet row and one red chat row: my own packet is not added a second time.
        assertEquals(1, count("red", null));
    }
}
