/*
 * Drives the account-completion screen under Robolectric against the test's mock server, opened
 * with the phone and code extras it receives after SMS verification. One test has the server
 * accept the account and checks the request's path and query, the stored user id, and that
 * SecurityActivity starts next. The other test checks that a blank account is refused with a toast
 * before any request is sent.
 */
package zennobex.com.lmsc.fuc.login_register.fulfilaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.security.SecurityActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FulfilAccountActivityTest extends AppTest {

    /**
     * Opens the screen with fixed phone and code extras, fills the three fields, taps submit and
     * returns the activity, so every test goes through the same click path.
     */
    private Activity fill(String account, String password, String again) {
        // the extras FulfilAccountActivity.start(activity, phone, smsCode) puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FulfilAccountActivity.class)
                .putExtra("phone", "13800000000").putExtra("code", "1234");
        // setup() takes the activity through create, start and resume, so the views exist and the
        // click handlers are bound before the fields are filled.
        Activity a = Robolectric.buildActivity(FulfilAccountActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((EditText) a.findViewById(R.id.et_password_again)).setText(again);
        a.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing re-enables clicks through it
        return a;
    }

    @Test
    public void accountWithPassword() throws Exception {
        // The reply is set up before the tap because the register request goes out on the click.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"auth\":{\"user_id\":\"42\",\"sign\":\"s42\"}}}");
        Activity activity = fill("li42", "secret1", "secret1");
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/user/register/account", url.encodedPath());
        assertEquals("13800000000", url.queryParameter("mobi"));
        assertEquals("li42", url.queryParameter("account"));
        // The server's answer is handled asynchronously, so the test waits for the next screen to
        // be started before it checks the stored user id.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("42", MowApplication.getDataManager().mSharedPreferenceUtil.getUserId());
        assertEquals(SecurityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAccountIsRefused() {
        // A lone space counts as an empty account: the toast appears and the server records no
        // request.
        fill(" ", "secret1", "secret1");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
