/*
 * Checks the daily sign-in screen. The content extra sets the button's starting state: 0 leaves it
 * enabled, while 1 shows it as already signed and disables it. A reply with the token-out status
 * opens the login screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.signin;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zennobex.com.lmsc.AppTest;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SignInActivityTest extends AppTest {

    /**
     * countSignIn 9 is the number expected in tv_number. continueMaxPoint "5" is the daily point
     * count expected in the seven-day sentence. The other values are not asserted.
     */
    private static final String LIST = "{\"status\":0,\"message\":\"ok\",\"data\":{\"continuousSign\":2,\"continueMaxPoint\":\"5\","
            + "\"countSignIn\":9,\"countPoint\":\"40\",\"list\":[{\"continue\":\"1\",\"point\":1,\"date\":\"12.12\"}]}}";

    @Test
    public void dailySignIn() throws Exception {
        signIn("42");
        reply(LIST);
        Activity activity = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("content", 0)).setup().get();
        assertEquals("/api/sign_in/signList", request().getRequestUrl().encodedPath());
        waitUntil(() -> "9".contentEquals(((TextView) activity.findViewById(R.id.tv_number)).getText()));
        assertEquals("续签到7日后每日得5分", ((TextView) activity.findViewById(R.id.tv_sevenIntegral)).getText().toString());

        reply("{\"status\":0,\"message\":\"ok\"}");
        // The list reply is queued again after the add reply, so a list request that follows the
        // add is also answered.
        reply(LIST);
        click(activity.findViewById(R.id.bt_signIn));
        assertEquals("/api/sign_in/add", request().getRequestUrl().encodedPath());
        waitUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful sign-in the button must stay disabled.
        assertFalse(activity.findViewById(R.id.bt_signIn).isEnabled());
    }

    @Test
    public void alreadySignedInTodayDisablesTheButton() {
        reply(LIST);
        Activity activity = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("content", 1)).setup().get();
        assertFalse(activity.findViewById(R.id.bt_signIn).isEnabled());
        assertEquals("已签到", ((TextView) activity.findViewById(R.id.bt_signIn)).getText().toString());
    }

    @Test
    public void aTokenOutReplyOpensTheLogin() throws Exception {
        // No user is signed in here, and the reply's status is -1.
        reply("{\"status\":-1,\"message\":\"token out\"}");
        Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Waits until some activity has been started, then compares its class by name as a string.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("zennobex.com.lmsc.fuc.login_register.login.LoginActivity",
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
