/*
 * Tests paying for a VIP order. open builds the order model with Gson from an amount and a balance
 * and hands it to NobilityResultActivity as the model extra, so the screen requests nothing before
 * payment. Pressing next posts payment_type and vip_id to /api/vip/payment. A balance payment that
 * succeeds finishes the screen with the result code NOBILITYKEY.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility.result;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.NobilityOrderModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NobilityResultActivityTest extends AppTest {

    private NobilityResultActivity open(String amount, String balance) {
        signIn("7");
        // The amount and balance strings are spliced into the JSON as they are, inside quotes.
        NobilityOrderModel order = new Gson().fromJson("{\"status\":0,\"data\":{\"id\":\"900\",\"amount\":\"" + amount
                + "\",\"balance\":\"" + balance + "\"}}", NobilityOrderModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NobilityResultActivity.class).putExtra("model", order);
        return Robolectric.buildActivity(NobilityResultActivity.class, intent).setup().get();
    }

    @Test
    public void payWithBalanceOpensNobility() throws Exception {
        NobilityResultActivity activity = open("30.00", "50.00");
        assertEquals("30.00", ((TextView) activity.findViewById(R.id.tv_nobility_result_need_pay)).getText().toString());
        // Selects balance as the payment type. Without this click, the body carries
        // payment_type=alipay instead.
        activity.findViewById(R.id.fl_nobility_result_money).performClick();
        // Lets the click's posted work run before next is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // Queued before the click, so the payment request is answered with success.
        reply("{\"status\":0,\"message\":\"ok\"}");
        activity.findViewById(R.id.tv_nobility_result_next).performClick();
        RecordedRequest pay = request();
        assertEquals("/api/vip/payment", pay.getRequestUrl().encodedPath());
        assertEquals("payment_type=balance&vip_id=900", pay.getBody().readUtf8());
        // Finishing happens in the reply's callback, so it is polled. The success toast is checked
        // after it.
        waitUntil(activity::isFinishing);
        assertEquals("恭喜您，开通成功", ShadowToast.getTextOfLatestToast());
        // The result code is the screen's own constant, not RESULT_OK.
        assertEquals(NobilityResultActivity.NOBILITYKEY, shadowOf(activity).getResultCode());
    }

    @Test
    public void payWithAlipayHandsOrderToAlipay() throws Exception {
        // A balance of 0 and no method click means the default payment type is sent.
        NobilityResultActivity activity = open("30.00", "0");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":\"app_id=1&biz_content=x&sign=s\"}");
        activity.findViewById(R.id.tv_nobility_result_next).performClick();
        assertEquals("payment_type=alipay&vip_id=900", request().getBody().readUtf8());
        // The payment is the only request, since the screen opened without one.
        waitUntil(() -> server.getRequestCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void balanceBelowAmountAsksForAnotherWay() throws Exception {
        // 29.99 is below 30.00 by 0.01, which is enough for the balance choice to be refused.
        NobilityResultActivity activity = open("30.00", "29.99");
        activity.findViewById(R.id.fl_nobility_result_money).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_nobility_result_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("余额不足，请使用其他支付方式", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request is sent.
        assertEquals(0, server.getRequestCount());
    }
}
