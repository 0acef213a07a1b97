/*
 * Exercises PayActivity against AppTest's server one exchange at a time. Each test queues a reply,
 * triggers the action that sends a request, and reads that request with request() to check its
 * path, query or form body. The extras given at launch select the order kind: albumId, audioId,
 * type 1 with activity_id and money, or type 2 with vip_id. The kind decides which order query
 * goes out first. The test itself subscribes to AppBus, registering only around the pay step, so
 * only events posted during payment land in the list.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.lib.common.bus.AppBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayActivityTest extends AppTest {

    /**
     * is_point "0" is the value under which play_integral stays GONE; the balance of 20.00 covers
     * the price of 9.90.
     */
    private static final String ORDER = "{\"status\":0,\"message\":\"ok\",\"data\":{\"title\":\"Album Twelve\",\"price\":\"9.90\",\"balance\":\"20.00\",\"is_point\":\"0\"}}";

    /**
     * Filled by onBus while the test is registered on AppBus.
     */
    private final List<String> bus = new ArrayList<>();

    /**
     * Otto calls this for every String posted on the bus while this object is registered.
     */
    @Subscribe
    public void onBus(String msg) {
        bus.add(msg);
    }

    /**
     * Signs in user 7 before the activity exists, so the request it sends at startup goes out
     * signed in.
     */
    private PayActivity open(Intent intent) {
        signIn("7");
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
    }

    /**
     * Idles the main looper after the click so work posted by the click runs before the next step.
     */
    private static void tap(PayActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(PayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void payForAlbumWithBalance() throws Exception {
        reply(ORDER);
        PayActivity activity = open(intent().putExtra("albumId", "12"));
        // The first request is the order lookup, with topic and t_id taken from the albumId extra.
        RecordedRequest order = request();
        assertEquals("/api/user/payment_log/view", order.getRequestUrl().encodedPath());
        assertEquals("album", order.getRequestUrl().queryParameter("topic"));
        assertEquals("12", order.getRequestUrl().queryParameter("t_id"));
        waitUntil(() -> "Album Twelve".equals(text(activity, R.id.name)));
        assertEquals("¥ 9.90", text(activity, R.id.price));
        assertEquals(View.GONE, activity.findViewById(R.id.play_integral).getVisibility());

        // Registered only after the order loaded, so earlier posts cannot land in bus.
        AppBus.getAppBus().register(this);
        reply("{\"status\":0,\"message\":\"ok\"}");
        tap(activity, R.id.play_balance);
        tap(activity, R.id.pay);
        String body = request().getBody().readUtf8();
        // The body must name the balance method and the album topic; the id 12 is matched only as
        // a substring.
        assertTrue(body, body.contains("payment_type=balance") && body.contains("topic=album") && body.contains("12"));
        waitUntil(activity::isFinishing);
        AppBus.getAppBus().unregister(this);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful payment posts "1" on the bus.
        assertEquals("1", bus.get(0));
    }

    @Test
    public void signedOutOrderOpensSignIn() throws Exception {
        // A status of -1 on the order lookup opens the sign-in screen.
        reply("{\"status\":-1,\"message\":\"请重新登录\"}");
        PayActivity activity = open(intent().putExtra("albumId", "12"));
        request();
        // peek leaves the Intent in place while polling; get then takes it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceRefusedShowsMessageAndStays() throws Exception {
        reply(ORDER);
        // The audioId extra makes the order lookup use topic audio.
        PayActivity activity = open(intent().putExtra("audioId", "101"));
        assertEquals("audio", request().getRequestUrl().queryParameter("topic"));
        reply("{\"status\":1,\"message\":\"余额不足\"}");
        // This test selects balance through cb_balance, where the others tap play_balance.
        tap(activity, R.id.cb_balance);
        tap(activity, R.id.pay);
        request();
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // An error reply leaves the pay screen open after its message is toasted.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sponsorshipPaysTheAmountGiven() throws Exception {
        // This reply has no price field; the activity title and the balance come from it, and the
        // amount shown comes from the money extra.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"balance\":\"50\",\"activity\":{\"title\":\"Charity run\"},\"activity_user\":{\"header\":\"/h.png\"}}}");
        PayActivity activity = open(intent().putExtra("type", 1).putExtra("activity_id", "8").putExtra("money", "6"));
        assertEquals("8", request().getRequestUrl().queryParameter("activity_id"));
        waitUntil(() -> "Charity run".equals(text(activity, R.id.name)));
        // ¥ 6 is the money extra as given, with no decimals added.
        assertEquals("¥ 6", text(activity, R.id.price));
        reply("{\"status\":0,\"message\":\"ok\"}");
        tap(activity, R.id.play_balance);
        tap(activity, R.id.pay);
        String body = request().getBody().readUtf8();
        // The body must name the balance method and activity 8; the amount 6 is matched only as a
        // substring.
        assertTrue(body, body.contains("payment_type=balance") && body.contains("activity_id=8") && body.contains("6"));
        waitUntil(activity::isFinishing);
    }

    @Test
    public void alipayHandsTheOrderToThePayTask() throws Exception {
        reply(ORDER);
        PayActivity activity = open(intent().putExtra("albumId", "12"));
        request();
        // For this method the data is a plain string rather than an object.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":\"app_id=1&biz_content=x&sign=s\"}");
        // No method is tapped before pay, so the request carries the default method.
        tap(activity, R.id.pay);
        String body = request().getBody().readUtf8();
        // the default method is Alipay; its reply (the signed order) goes to the Alipay PayTask
        assertTrue(body, body.contains("payment_type=alipay") && body.contains("topic=album"));
    }

    @Test
    public void wechatPayAsksTheWechatSdk() throws Exception {
        reply(ORDER);
        PayActivity activity = open(intent().putExtra("albumId", "12"));
        request();
        // Each field of this reply becomes part of the payment request handed to the SDK.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1600000000\",\"sign\":\"s\"}}");
        tap(activity, R.id.play_wx);
        tap(activity, R.id.pay);
        String body = request().getBody().readUtf8();
        // the reply becomes a WeChat PayReq; with no WeChat app the SDK answers not sent, so the
        // screen waits for a PayEvent and stays
        assertTrue(body, body.contains("payment_type=wechat"));
        // Drains the main looper so any reaction to the SDK's answer has run before the screen is
        // checked as still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void vipOrderShowsTheLevelAndPaysByVipId() throws Exception {
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"name\":\"Gold VIP\",\"amount\":\"30\",\"balance\":\"5\"}}");
        // type 2 with vip_id 3 makes the order lookup query by vip_id; the reply's name and amount
        // fill the name and price views.
        PayActivity activity = open(intent().putExtra("type", 2).putExtra("vip_id", "3"));
        assertEquals("3", request().getRequestUrl().queryParameter("vip_id"));
        waitUntil(() -> "Gold VIP".equals(text(activity, R.id.name)));
        assertEquals("¥ 30", text(activity, R.id.price));
        reply("{\"status\":0,\"message\":\"ok\"}");
        tap(activity, R.id.play_balance);
        tap(activity, R.id.pay);
        RecordedRequest pay = request();
        // A vip order is paid at /api/support/payment, and its body carries vip_id=3.
        assertEquals("/api/support/payment", pay.getRequestUrl().encodedPath());
        assertTrue(pay.getBody().readUtf8().contains("vip_id=3"));
        waitUntil(activity::isFinishing);
    }
}
