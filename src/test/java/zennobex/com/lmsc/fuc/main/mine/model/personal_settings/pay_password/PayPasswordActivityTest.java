/*
 * Checks the pay-password screen. Each empty field gets its own prompt and sends nothing, and two
 * matching entries are saved through the user info save path. submit types the password and its
 * confirmation, then presses the button found by its finish label.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.pay_password;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zennobex.com.lmsc.fuc.main.mine.Screen.withText;

public class PayPasswordActivityTest extends AppTest {

    private static void submit(Activity activity, String password, String again) {
        ((EditText) activity.findViewById(R.id.et_pay_psw_edit)).setText(password);
        ((EditText) activity.findViewById(R.id.et_change_psw_confirm)).setText(again);
        withText(activity, activity.getString(R.string.change_password_finish)).performClick();
    }

    @Test
    public void setThePayPassword() throws Exception {
        signIn("42");
        Activity activity = Robolectric.buildActivity(PayPasswordActivity.class).setup().get();
        // An empty password with the confirmation filled gets the first prompt; the reverse case
        // below gets the second.
        submit(activity, "", "123456");
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        submit(activity, "123456", "");
        assertEquals("请再次确认密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // The reply is queued only now, after the two rejected submits, which sent no request.
        reply("{\"status\":0,\"message\":\"ok\"}");
        submit(activity, "123456", "123456");
        RecordedRequest save = request();
        assertEquals("/api/user/info/save", save.getRequestUrl().encodedPath());
        assertTrue(save.getBody().readUtf8().contains("123456"));
        waitUntil(() -> "支付密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
