/*
 * Covers the password reset screen. fill sets up the activity and types a phone number, an SMS
 * code and both password fields; tap clicks a view and then drains the main looper. Replies are
 * queued on the mock server in order, one per expected request. The tests check request paths and
 * form bodies, toast texts, and whether the screen finishes.
 */
package zennobex.com.lmsc.fuc.login_register.forgot;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgotActivityTest extends AppTest {

    /** A tap, then the main looper runs (ButterKnife's click debouncing re-enables clicks through it). */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Activity fill(String password, String again) {
        // as the sign-in screen's "forgot password" link starts it
        Activity a = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) a.findViewById(R.id.et_code)).setText("1234");
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((EditText) a.findViewById(R.id.et_password_again)).setText(again);
        return a;
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        // Two replies are queued because the SMS request and the reset request each take one, in
        // that order.
        reply("{\"status\":0,\"message\":\"ok\"}");
        reply("{\"status\":0,\"message\":\"ok\"}");
        Activity activity = fill("newpass", "newpass");
        tap(activity.findViewById(R.id.tv_sms));
        RecordedRequest sms = request();
        // The SMS request must carry sms_id 1.
        assertEquals("1", sms.getRequestUrl().queryParameter("sms_id"));
        waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(activity.findViewById(R.id.bt_submit));
        RecordedRequest reset = request();
        // getPath includes any query string, so this equality also shows the reset request has
        // none.
        assertEquals("/api/forget/mobi", reset.getPath());
        String form = reset.getBody().readUtf8();
        // The new password is matched on its value alone, without its field name.
        assertTrue(form, form.contains("mobi=13800000000") && form.contains("code=1234") && form.contains("newpass"));
        // A successful reset finishes the screen; its toast is checked once that has happened.
        waitUntil(activity::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differentPasswordsAreRefused() {
        // Mismatched passwords are refused before any request is sent, so the server's request
        // count stays at zero.
        Activity activity = fill("newpass", "other");
        tap(activity.findViewById(R.id.bt_submit));
        assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void wrongCodeShowsItsMessageAndStays() throws Exception {
        reply("{\"status\":1,\"message\":\"验证码错误\"}");
        Activity activity = fill("newpass", "newpass");
        tap(activity.findViewById(R.id.bt_submit));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A non-zero status shows the backend's message and leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
