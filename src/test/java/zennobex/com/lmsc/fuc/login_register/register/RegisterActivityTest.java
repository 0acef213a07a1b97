/*
 * Drives the registration screen under Robolectric against the mock server. The happy path first
 * requests an SMS code, waits for the SMS button to lock, then fills the code and both passwords
 * and submits. It then checks the register request, the stored user id and that SecurityActivity
 * starts next. The other tests check that a bad phone number and mismatched passwords are refused
 * locally with a toast and no request, and that a rejected SMS request shows the server's message
 * and leaves the user signed out.
 */
package zennobex.com.lmsc.fuc.login_register.register;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.PathReplies;
import zennobex.com.lmsc.fuc.login_register.security.SecurityActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {

    /** A tap, then the main looper runs (ButterKnife's click debouncing re-enables clicks through it). */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * RegisterActivity starts here with no extras.
     */
    private Activity open() {
        // as the sign-in screen's "register" link starts it
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Sets an EditText's text by view id on the given activity.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithSmsCodeAndPassword() throws Exception {
        // One dispatcher answers both the SMS request and the register request.
        server.setDispatcher(PathReplies.signedInAs42());
        Activity activity = open();
        type(activity, R.id.et_phone, "13800000000");
        tap(activity.findViewById(R.id.tv_sms));
        HttpUrl sms = request().getRequestUrl();
        assertEquals("/api/common/sms", sms.encodedPath());
        // Registration asks for the SMS with sms_id 0.
        assertEquals("0", sms.queryParameter("sms_id"));
        TextView smsButton = activity.findViewById(R.id.tv_sms);
        // The SMS button is disabled only once the SMS reply has been handled, so this wait orders
        // the reply before the form is filled.
        waitUntil(() -> !smsButton.isEnabled());

        type(activity, R.id.et_code, "1234");
        type(activity, R.id.et_password, "secret1");
        type(activity, R.id.et_password_again, "secret1");
        tap(activity.findViewById(R.id.bt_submit));
        HttpUrl account = request().getRequestUrl();
        assertEquals("/api/user/register/account", account.encodedPath());
        // The register request carries the typed SMS code and the repeated password as
        // confirm_password.
        assertEquals("1234", account.queryParameter("code"));
        assertEquals("secret1", account.queryParameter("confirm_password"));
        // The user id 42 from the dispatcher's reply is stored once the register reply has been
        // handled.
        waitUntil(() -> "42".equals(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId()));
        // SecurityActivity.start leads on to the security questions
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecurityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void badPhoneGetsNoSmsCode() {
        Activity activity = open();
        // Five digits fail the phone format check, so no SMS request reaches the server.
        type(activity, R.id.et_phone, "12345");
        tap(activity.findViewById(R.id.tv_sms));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void differentPasswordsAreRefused() {
        Activity activity = open();
        type(activity, R.id.et_phone, "13800000000");
        type(activity, R.id.et_code, "1234");
        type(activity, R.id.et_password, "secret1");
        // With the two passwords different, submit stops at the comparison and sends nothing.
        type(activity, R.id.et_password_again, "secret2");
        tap(activity.findViewById(R.id.bt_submit));
        assertEquals("两次密码不匹配", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void rejectedSmsShowsItsMessage() throws Exception {
        // A status of 1 rejects the SMS request, and its message becomes the toast.
        reply("{\"status\":1,\"message\":\"手机号已注册\"}");
        Activity activity = open();
        type(activity, R.id.et_phone, "13800000000");
        tap(activity.findViewById(R.id.tv_sms));
        waitUntil(() -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin());
    }
}
