/*
 * Checks the account binding screen for a phone number and for WeChat. open signs in, queues the
 * list of bound accounts and builds the screen, whose first request fetches that list. Each test
 * then drives one binding flow and reads the form body of the save request, URL-decoded by body,
 * to see what was sent. The phone flow goes through a second screen opened with type 0. The WeChat
 * flow takes its code from an event posted on the app bus.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginThirdEvent;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind.AccountBindManagerActivity;
import zennobex.com.lmsc.lib.common.bus.AppBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;

public class AccountNumberBindActivityTest extends AppTest {

    /**
     * The list argument is spliced in as raw JSON, for example [] for no bound accounts. The reply
     * is queued before setup because the list request is made while the screen is set up, as the
     * next assertion shows.
     */
    private Activity open(String list) throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"list\":" + list + "}}");
        Activity activity = Robolectric.buildActivity(AccountNumberBindActivity.class).setup().get();
        assertEquals("/api/user/bind", request().getRequestUrl().encodedPath());
        // Runs the tasks queued on the main looper so far before the screen is handed to a test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Form bodies arrive URL-encoded, so decoding lets the tests look for plain pairs such as
     * phone=13800138000 and act=wechat&code=wx-code.
     */
    private static String body(RecordedRequest request) throws Exception {
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void phoneIsBoundWithCodeAndPassword() throws Exception {
        Activity activity = open("[]");
        click(activity.findViewById(R.id.fl_account_number_bind_phone));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountBindManagerActivity.class.getName(), next.getComponent().getClassName());
        // The phone row must open the bind screen with type 0. The -1 is only the default that
        // getIntExtra returns when the extra is missing.
        assertEquals(0, next.getIntExtra("type", -1));

        // The bind screen is built from the very intent the first screen started, so it sees the
        // same type extra.
        Activity bind = Robolectric.buildActivity(AccountBindManagerActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.bind_et_ph)).setText("13800138000");
        ((EditText) bind.findViewById(R.id.bind_et_code)).setText("1234");
        ((EditText) bind.findViewById(R.id.bind_et_psw)).setText("secret1");
        // The reply is queued before the submit click because that click is what sends the save
        // request.
        reply("{\"status\":0,\"message\":\"ok\"}");
        click(bind.findViewById(R.id.bind_bt_submit));
        RecordedRequest save = request();
        assertEquals("/api/change_bind/changeByPassword", save.getRequestUrl().encodedPath());
        String sent = body(save);
        // The phone, code and password typed into the three fields must all appear in the save
        // body. The body itself is the failure message, so a failure shows what was actually sent.
        assertTrue(sent, sent.contains("phone=13800138000") && sent.contains("code=1234") && sent.contains("password=secret1"));
        // Both the success toast and the bind screen finishing are polled, since both follow the
        // reply.
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()) && bind.isFinishing());
    }

    @Test
    public void weChatIsBoundWithTheAuthorizationCode() throws Exception {
        // One bound entry with account_type 0 whose unique_id is a phone number. The screen must
        // show that number in the phone row and still offer WeChat as unbound.
        Activity activity = open("[{\"account_type\":\"0\",\"other\":{\"unique_id\":\"13800138000\"}}]");
        TextView weChat = activity.findViewById(R.id.tv_account_number_bind_weiChat);
        TextView phone = activity.findViewById(R.id.tv_account_number_phone);
        waitUntil(() -> "13800138000".equals(phone.getText().toString()));
        assertEquals("去绑定", weChat.getText().toString());
        // With no WeChat app here the SDK reports it not installed; its callback screen posts the code.
        click(activity.findViewById(R.id.fl_account_number_bind_weiChat_layout));
        // The save reply carries a nickname, which the WeChat row must show afterwards.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"nickname\":\"Ann W\"}}");
        // The event carries 1 and the code wx-code. Receiving it makes the screen send the bind
        // save request.
        AppBus.getAppBus().post(new LoginThirdEvent(1, "wx-code"));
        RecordedRequest save = request();
        assertEquals("/api/user/bind/save", save.getRequestUrl().encodedPath());
        // The code from the event is sent together with act=wechat.
        assertTrue(body(save).contains("act=wechat&code=wx-code"));
        waitUntil(() -> "Ann W".contentEquals(weChat.getText()));
    }
}
