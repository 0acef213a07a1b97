/*
 * Each test opens the main activity against a MockWebServer. Its dispatcher answers the on/off and
 * chat-token paths with a reply the test picks, and every other path with an ok empty list. The
 * test then runs the main looper until the outcome shows in shared preferences, in toasts or in
 * the next started activity. The cases cover a good reply, a non-zero status, a status of -1, a
 * dropped connection and no active network.
 */
package zennobex.com.lmsc.common.base;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The request flow (BaseChildPresenter over the real services) as the main screen runs it: its
 * on/off request (/api/user/info/onoff) answered in each way the backend can answer.
 */
public class RequestFlowTest extends AppTest {

    /** Answers the on/off and chat-token requests with this reply; every other request gets an empty list. */
    private void answerOnOff(final MockResponse onOff) {
        // Matching by path prefix keeps the answer the same whatever query string is added, and
        // makes the order in which the screen's requests arrive irrelevant.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/api/user/info/onoff") || request.getPath().startsWith("/api/chat/token") ? onOff
                        : new MockResponse().setBody("{\"status\":0,\"message\":\"ok\",\"data\":[]}");
            }
        });
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void replyWithDataReachesTheView() throws Exception {
        answerOnOff(new MockResponse().setBody("{\"status\":0,\"message\":\"ok\",\"data\":{\"onoff\":1}}"));
        open();
        // A status of 0 with data stores the onoff value, read back here from shared preferences.
        waitUntil(() -> MowApplication.getDataManager().mSharedPreferenceUtil.getOnOff() == 1);
    }

    @Test
    public void errorReplyShowsItsMessage() throws Exception {
        answerOnOff(new MockResponse().setBody("{\"status\":1,\"message\":\"Switch unavailable\",\"data\":null}"));
        open();
        // A status of 1 surfaces the backend's message as a toast.
        waitUntil(() -> "Switch unavailable".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tokenOutRepliesAskForSignInOnce() throws Exception {
        // Signing in first makes the screen send the chat-token request as well, so two replies
        // with status -1 arrive.
        signIn("9"); // the main screen then asks for the chat token too: both replies say the sign is out
        answerOnOff(new MockResponse().setBody("{\"status\":-1,\"message\":\"Please sign in again\",\"data\":null}"));
        MainActivity activity = open();
        // Waits for two toasts, one per rejected reply; the checks below show that only one
        // sign-in screen was started.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes what it returns, so null on the second call shows that
        // no second LoginActivity was queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedConnectionShowsTheNetworkError() throws Exception {
        // DISCONNECT_AT_START drops the connection before any reply, which surfaces as the
        // library's generic request-error text.
        answerOnOff(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        MainActivity activity = open();
        String error = activity.getString(zennobex.com.lib.mowtogether.R.string.mow_request_error);
        waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noNetworkSendsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the error toast is already shown when setup returns, and the
        // server receives no request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = open();
        String error = activity.getString(zennobex.com.lib.mowtogether.R.string.mow_request_error);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
