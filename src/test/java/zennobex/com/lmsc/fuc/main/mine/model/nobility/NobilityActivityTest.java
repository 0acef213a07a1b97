/*
 * Tests the VIP level list, where open loads one level from /api/vip and waits for its row.
 * Choosing a row and pressing open posts the level's id to /api/vip/view. Once the order reply
 * arrives, the screen starts NobilityResultActivity with that order as a serializable extra.
 * Pressing open with no row chosen only shows a toast.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.result.NobilityResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NobilityActivityTest extends AppTest {

    private NobilityActivity open() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":[{\"id\":\"3\",\"name\":\"骑士\",\"unit\":\"月\",\"first_fee\":\"30\","
                + "\"first_gold\":\"300\",\"renew_fee\":\"25\",\"renew_gold\":\"250\"}]}");
        NobilityActivity activity = Robolectric.buildActivity(NobilityActivity.class).setup().get();
        assertEquals("/api/vip", request().getRequestUrl().encodedPath());
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        // The row is bound only after the reply is handled, so the child count is polled.
        waitUntil(() -> list.getChildCount() == 1);
        return activity;
    }

    @Test
    public void chooseLevelAndOpenIt() throws Exception {
        NobilityActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        assertEquals("骑士", ((TextView) list.getChildAt(0).findViewById(R.id.tv_adapter_nobility_type)).getText().toString());
        // The click is expected to tick the row's checkbox, marking it as the level to open.
        list.getChildAt(0).performClick();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_adapter_nobility_check)).isChecked());

        // The order reply's id, 900, is what the next screen must receive.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"id\":\"900\",\"amount\":\"30.00\",\"balance\":\"50.00\"}}");
        activity.findViewById(R.id.tv_nobility_open_immediately).performClick();
        RecordedRequest order = request();
        assertEquals("/api/vip/view", order.getRequestUrl().encodedPath());
        // The chosen level's id, 3, goes in the query string.
        assertEquals("3", order.getRequestUrl().queryParameter("vip_id"));
        // Polled because the result screen is started from the reply's callback. peek leaves the
        // intent in place for getNextStartedActivity to read.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NobilityResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("900", ((NobilityOrderModel) next.getSerializableExtra("model")).getData().getId());
    }

    @Test
    public void openWithoutChoosingALevelAsksForOne() throws Exception {
        NobilityActivity activity = open();
        activity.findViewById(R.id.tv_nobility_open_immediately).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先选择要开通的vip等级", ShadowToast.getTextOfLatestToast());
        // Still one request, the list load, so nothing was sent to /api/vip/view.
        assertEquals(1, server.getRequestCount());
    }
}
