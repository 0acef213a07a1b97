package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.Manifest;
import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hosting a live room: PushLiveActivity with its chat page, as the prepare-live form opens it. */
public class PushLiveActivityTest extends LiveRoom {

    private PushLiveActivity activity;

    @Before
    public void room() {
        replies.put("/api/room/in", "{\"status\":0,\"data\":{\"chat_room_id\":\"cr12\",\"views\":0,\"income_gold\":0,\"ppt\":\"\"}}");
        replies.put("/api/user/info", "{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"nickname\":\"Me\",\"header\":\"/h7.png\",\"v\":\"3\"},\"vip\":{\"name\":\"\",\"icon\":\"\"}}}");
        replies.put("/api/user/resource", "{\"status\":0,\"data\":{\"count\":0,\"list\":[]}}");
        replies.put("/api/seller", "{\"status\":0,\"data\":{\"hasFans\":0,\"user\":{\"nickname\":\"Host\"},\"goods\":{\"count\":0,\"list\":[]}}}");
        replies.put("/api/user/room_action", "{\"status\":0,\"data\":{\"count\":0,\"list\":[]}}");
        replies.put("/api/user/wallet", "{\"status\":0,\"data\":{\"gold\":\"0\",\"point\":\"0\"}}");
        replies.put("/api/room/viewer", "{\"status\":0,\"data\":[]}");
        replies.put("/api/live_gift", "{\"status\":0,\"data\":[]}");
        replies.put("/api/vip", "{\"status\":0,\"data\":[]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // the Intent PrepareLiveFragment builds from the create-live reply
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushLiveActivity.class);
        intent.putExtra("push_url", "rtmp://push.example/live/12");
        intent.putExtra("room", 12);
        intent.putExtra("title", "Morning talk");
        intent.putExtra("ppt", "");
        activity = shown(PushLiveActivity.class, intent);
    }

    private boolean shows(String name) {
        RecyclerView list = activity.findViewById(R.id.v_msg_list);
        for (MsgCommon m : ((LiveMsgAdapter) list.getAdapter()).getData()) {
            if (name.equals(m.getName())) return true;
        }
        return false;
    }

    @Test
    public void hostLiveRoom() throws Exception {
        waitUntil(() -> "连接成功，开始推流".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> shows("Me"));
        roomSends("cr12", "{\"cmd\":\"user\",\"userId\":\"9\",\"name\":\"Other\",\"text\":\"hi\"}");
        waitUntil(() -> shows("Other"));

        // back asks to close the live; confirming leaves the room and shows the income
        activity.onBackPressed();
        PopupWindow close = activity.getMCloseLivePopup();
        close.getContentView().findViewById(R.id.v_confirm).performClick();
        waitUntil(() -> sent("/api/room/out") != null);
        assertEquals("room_id=12", sent("/api/room/out").getBody().readUtf8());
        PopupWindow income = activity.getMLiveIncomePopup();
        assertTrue(income.isShowing());
        income.getContentView().findViewById(R.id.v_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
