/*
 * Checks the change-password screen: a successful save, the prompt for each empty field, and an
 * error reply shown as a toast. open signs in and builds the screen. fill types the old, new and
 * repeated password and presses the finish button, so each call of fill is one submit attempt.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.change_password;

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

public class ChangePasswordActivityTest extends AppTest {

    private Activity open() {
        signIn("42");
        return Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    private static void fill(Activity activity, String old, String fresh, String again) {
        ((EditText) activity.findViewById(R.id.et_change_psw_old)).setText(old);
        ((EditText) activity.findViewById(R.id.et_change_psw_new)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_change_psw_new_again)).setText(again);
        // The button is found by its label text from the string resource rather than by its id.
        withText(activity, activity.getString(R.string.change_password_finish)).performClick();
    }

    @Test
    public void changePassword() throws Exception {
        Activity activity = open();
        reply("{\"status\":0,\"message\":\"ok\"}");
        fill(activity, "old1", "new2", "new2");
        RecordedRequest save = request();
        assertEquals("/api/user/info/save", save.getRequestUrl().encodedPath());
        // Only the presence of the new password in the raw body is checked, not its field name.
        assertTrue(save.getBody().readUtf8().contains("new2"));
        waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachEmptyFieldIsAskedForAndNothingIsSent() throws Exception {
        Activity activity = open();
        // A single space as the old password still gets the old-password prompt, so
        // whitespace-only input counts as empty.
        fill(activity, " ", "new2", "new2");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "old1", "", "new2");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "old1", "new2", "");
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        // Each empty field is caught on the screen before any request, so the server has recorded
        // none after the three attempts.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void anErrorReplyShowsItsMessage() throws Exception {
        Activity activity = open();
        // A reply with status 1 must make the screen show the reply's own message as the toast.
        reply("{\"status\":1,\"message\":\"旧密码错误\"}");
        fill(activity, "bad", "new2", "new2");
        waitUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
