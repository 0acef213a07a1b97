/*
 * Drives the sign-in screen under Robolectric against the mock server, covering phone-and-password
 * sign-in, a blank password, a rejected sign-in and sign-in with a WeChat code. While signed in,
 * the test class is registered on the Otto AppBus, so onLoginSuccess collects the
 * LoginSuccessEvent the screen posts. A RongIM connection listener records each chat status, so
 * the test can wait for the chat client to reach CONNECTED after a successful sign-in. Each test
 * checks the outgoing request, the toast, the stored user and whether the screen finished.
 */
package zennobex.com.lmsc.fuc.login_register.login;

import android.widget.EditText;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.PathReplies;
import zennobex.com.lmsc.lib.common.bus.AppBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginActivityTest extends AppTest {

    /**
     * Holds the LoginSuccessEvents received while this test is registered on the bus; the happy
     * path expects exactly one.
     */
    private final List<Object> mEvents = new ArrayList<>();
    /**
     * Holds every chat connection status reported to the listener, in order of arrival.
     */
    private final List<RongIMClient.ConnectionStatusListener.ConnectionStatus> mChat = new ArrayList<>();

    /**
     * Otto calls this only while the instance is registered on AppBus.
     */
    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        mEvents.add(event);
    }

    /**
     * Opens a fresh LoginActivity, types both fields and taps login without running the main
     * looper, then returns the activity for later waits.
     */
    private LoginActivity typeAndTap(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    @Test
    public void signInWithPhoneAndPassword() throws Exception {
        server.setDispatcher(PathReplies.signedInAs42());
        // Disconnecting first means a CONNECTED status recorded later comes from this sign-in, not
        // from an earlier test.
        RongIM.getInstance().disconnect();
        RongIM.setConnectionStatusListener(mChat::add);
        // Registration has to come before the tap, or the success event posted after the reply
        // would be missed.
        AppBus.getAppBus().register(this);
        LoginActivity activity = typeAndTap("13800000000", "secret1");

        RecordedRequest login = request();
        assertEquals("/api/user/login", login.getRequestUrl().encodedPath());
        assertEquals("13800000000", login.getRequestUrl().queryParameter("account"));
        assertEquals("secret1", login.getRequestUrl().queryParameter("password"));
        // The screen finishes once sign-in completes, so unregistering after this wait still
        // catches the event.
        waitUntil(activity::isFinishing);
        AppBus.getAppBus().unregister(this);
        assertEquals("42", MowApplication.getDataManager().mSharedPreferenceUtil.getUserId());
        assertEquals("Li", MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser().getNickname());
        // One sign-in must post exactly one success event.
        assertEquals(1, mEvents.size());
        waitUntil(() -> mChat.contains(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
    }

    @Test
    public void emptyPasswordIsRefusedWithoutRequest() throws Exception {
        // A password of two spaces counts as missing: the toast appears, nothing is sent and the
        // screen stays open.
        LoginActivity activity = typeAndTap("13800000000", "  ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rejectedSignInShowsItsMessageAndStaysSignedOut() throws Exception {
        // A non-zero status carries the server's message, which the screen shows as the toast.
        reply("{\"status\":1,\"message\":\"密码错误\"}");
        LoginActivity activity = typeAndTap("13800000000", "wrong");
        // Taking the recorded request makes sure the sign-in was sent before the test waits for
        // its toast.
        request();
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatCodeSignsIn() throws Exception {
        server.setDispatcher(PathReplies.signedInAs42());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_wechat).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast()); // no WeChat app on this device
        // what WXCallBackActivity posts once WeChat hands back its code
        AppBus.getAppBus().post(new LoginThirdEvent(1, "wx-code"));
        RecordedRequest login = request();
        // The WeChat code travels as the code query parameter of the wechat sign-in path.
        assertEquals("/api/user/login/wechat?code=wx-code", login.getPath());
        waitUntil(activity::isFinishing);
        assertEquals("42", MowApplication.getDataManager().mSharedPreferenceUtil.getUserId());
    }
}
