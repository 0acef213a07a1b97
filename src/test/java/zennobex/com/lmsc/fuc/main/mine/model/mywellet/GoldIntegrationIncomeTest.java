/*
 * Covers the gold, points and income screens. Several of them send more than one request as they
 * open, so most tests install answer(), a dispatcher keyed by path and type query, in place of an
 * ordered queue. waitForText() polls the screen's texts and, on timeout, fails with everything
 * that was on screen. The gold screen shows wallet totals and gift records, and the convert screen
 * fills in all gold and posts it. The points screen lists records for three types and shows the
 * rule text in a dialog, and the income screen masks the buyer's phone.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.addgold.AddGoldActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.MyGoldActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.MyIntegrationActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

/** Gold (gifts, converting gold), points (records, rules) and income: screens that ask several things at once. */
public class GoldIntegrationIncomeTest extends AppTest {

    /** Answers each path (with its "type" query when given as path?type=x) with its JSON. */
    private void answer(Map<String, String> replies) {
        // Every request is answered from the map, whatever order the requests arrive in.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                String type = request.getRequestUrl().queryParameter("type");
                // For example, /api/users_points with type=income looks up
                // "/api/users_points?type=income", while a request with no type looks up the bare
                // path. Other query parameters play no part.
                String json = replies.get(type == null ? path : path + "?type=" + type);
                // Paths missing from the map get a 404 instead of a body.
                return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
            }
        });
    }

    private static void waitForText(Activity activity, String text) throws Exception {
        // Rethrows with the screen's texts as the message, so a failure shows what was displayed
        // instead of the expected text.
        try { waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text)); } catch (AssertionError e) { throw new AssertionError(texts(activity.getWindow().getDecorView())); }
    }

    @Test
    public void myGoldShowsGoldAndGiftsReceived() throws Exception {
        signIn("7");
        // Gifts in and gifts out are separate type queries on one path, and the out list is empty.
        answer(Map.of("/api/user/wallet", "{\"status\":0,\"data\":{\"balance\":\"1\",\"gold\":\"520\",\"withdraw\":\"0\"}}",
                "/api/user/gold/gift?type=in", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"item_title\":\"玫瑰\",\"gold\":\"10\",\"updated_at\":\"2026-12-05\"}]}}",
                "/api/user/gold/gift?type=out", "{\"status\":0,\"data\":{\"count\":0,\"list\":[]}}"));
        Activity activity = Robolectric.buildActivity(MyGoldActivity.class).setup().get();
        waitForText(activity, "[直播礼物][玫瑰][2026-12-05]");
        waitForText(activity, "[+10金币]");
        // The wallet's gold, 520, must show as well as the gift record.
        waitForText(activity, "[520]");
    }

    @Test
    public void addGoldConvertsAllGold() throws Exception {
        signIn("7");
        // No dispatcher is installed here; the single queued reply answers the one request checked
        // below.
        reply("{\"status\":0,\"data\":{\"gold\":\"300\",\"gold_to_rmb_rate\":100}}");
        Activity activity = Robolectric.buildActivity(AddGoldActivity.class).setup().get();
        assertEquals("/api/user/gold", request().getRequestUrl().encodedPath());
        // A rate of 100 is shown as 100 gold to ￥1.00.
        waitForText(activity, "[100金币=￥1.00]");
        activity.findViewById(R.id.tv_withdraw_all).performClick();
        // Runs posted click work before the amount field is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Converting all fills the field with the full 300 gold from the reply.
        assertEquals("300", ((EditText) activity.findViewById(R.id.et_dollar)).getText().toString());
        reply("{\"status\":0,\"message\":\"ok\"}");
        activity.findViewById(R.id.bt_withdraw).performClick();
        RecordedRequest add = request();
        assertEquals("/api/user/gold/add", add.getRequestUrl().encodedPath());
        waitUntil(activity::isFinishing);
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsListRecordsAndShowRules() throws Exception {
        signIn("7");
        String records = "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"rule_name_text\":\"每日签到\",\"updated_at\":\"2026-12-06\",\"value\":\"+5\"}]}}";
        // All three record types get the same one-row reply, so the row appears whichever type the
        // shown list asks for.
        answer(Map.of("/api/rule", "{\"status\":0,\"data\":{\"rule_point\":\"签到一次得5积分\"}}",
                "/api/users_points?type=all", records, "/api/users_points?type=income", records, "/api/users_points?type=used", records));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyIntegrationActivity.class).putExtra("point", "85");
        Activity activity = Robolectric.buildActivity(MyIntegrationActivity.class, intent).setup().get();
        // The point total comes from the intent extra "85", not from a request, so it is set as
        // soon as the screen opens.
        assertEquals("85", ((TextView) activity.findViewById(R.id.tv_integration)).getText().toString());
        waitForText(activity, "[每日签到][][2026-12-06][+5]");
        // At least three requests must have been made before the rule is opened.
        waitUntil(() -> server.getRequestCount() >= 3);
        activity.findViewById(R.id.tv_integration_rule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's message view must hold rule_point from /api/rule.
        assertEquals("签到一次得5积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void goodsIncomeMasksBuyerPhone() throws Exception {
        signIn("7");
        answer(Map.of("/api/user/income", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"nickname\":\"小明\",\"mobile\":\"13812345678\","
                + "\"updated_at\":\"2026-12-07\",\"amount\":\"12.5\",\"item\":[{\"name\":\"茶叶\"}]}]}}"));
        Activity activity = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        waitForText(activity, "[购买商品：茶叶]");
        // The 11-digit number 13812345678 keeps its first two and last two digits, with the seven
        // between shown as asterisks.
        waitForText(activity, "[13*******78]");
        // The amount 12.5 appears as given, prefixed with a plus and the yuan sign.
        waitForText(activity, "[+￥12.5]");
    }
}
