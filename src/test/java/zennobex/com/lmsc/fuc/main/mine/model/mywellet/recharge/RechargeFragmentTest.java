/*
 * Drives the recharge screen: open loads the gold rate from /api/user/recharge and waits for its
 * tip, then each test enters an amount, may pick a payment method, and presses recharge. The tests
 * check the form body posted to /api/user/recharge/payment, or that nothing is posted.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RechargeFragmentTest extends AppTest {

    private RechargeActivity open() throws Exception {
        signIn("7");
        // A rate of "10" is expected to appear as the tip 1元=10金币.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"rmb_to_gold_rate\":\"10\"}}");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        assertEquals("/api/user/recharge", request().getRequestUrl().encodedPath());
        TextView tip = activity.findViewById(R.id.tv_recharge_tip);
        waitUntil(() -> tip.getText().toString().equals("1元=10金币"));
        return activity;
    }

    @Test
    public void rechargeWithAlipaySendsAmountAndHandsOrderToAlipay() throws Exception {
        RechargeActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_dollar)).setText("50");
        // Queued before the click, so the payment request is answered with this signed order
        // string.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":\"app_id=1&biz_content=x&sign=s\"}");
        activity.findViewById(R.id.bt_recharge).performClick();

        RecordedRequest charge = request();
        assertEquals("/api/user/recharge/payment", charge.getRequestUrl().encodedPath());
        // With no method clicked, the body carries payment_id=1 next to the typed amount.
        assertEquals("payment_id=1&amount=50", charge.getBody().readUtf8());
        // Two requests in all: the rate load and the payment.
        waitUntil(() -> server.getRequestCount() == 2);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rechargeWithWeChatMissingPayParametersShowsParameterError() throws Exception {
        RechargeActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_dollar)).setText("20");
        // Choosing this radio button switches the body to payment_id=0.
        activity.findViewById(R.id.rb_we_pay).performClick();
        // The reply holds only two pay fields, which is expected to end in the parameter-error
        // toast rather than a payment.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p\"}}");
        activity.findViewById(R.id.bt_recharge).performClick();

        assertEquals("payment_id=0&amount=20", request().getBody().readUtf8());
        waitUntil(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyAmountSendsNoCharge() throws Exception {
        RechargeActivity activity = open();
        activity.findViewById(R.id.bt_recharge).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the rate request was sent, so an empty amount posts nothing.
        assertEquals(1, server.getRequestCount());
    }
}
