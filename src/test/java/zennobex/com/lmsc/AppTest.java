package zennobex.com.lmsc;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.fuc.MowApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the real application under Robolectric, its backend a MockWebServer
 * on the port that the build's lmsc.baseUrl setting names (surefire sets it for every test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The port of the lmsc.baseUrl setting that pom.xml gives the tests. */
    private static final int PORT = HttpUrl.get(System.getProperty(MowApplication.BASE_URL_PROPERTY)).port();

    /**
     * A fresh server for each test, bound to the one port the base URL fixes for the whole run.
     */
    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's tap lock is static; one left on by an earlier test would swallow taps here.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Other static state that would carry screens and paths of earlier tests into this one:
        // the event bus (with the screens registered on it) and FileProvider's cached roots.
        java.lang.reflect.Field bus = zennobex.com.lmsc.lib.common.bus.AppBus.class.getDeclaredField("sAppBus");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = new MockWebServer();
        // Throws if the port is already held, e.g. by another process.
        server.start(PORT);
    }

    @After
    public void stopServer() throws Exception {
        // Runs what is still queued: ButterKnife re-enables taps through a posted runnable, and a
        // dropped one would leave every later test's taps disabled.
        try {
            shadowOf(Looper.getMainLooper()).idle();
            closeWindows();
        } finally {
            // In finally so the port is freed even when idling or closing windows throws;
            // otherwise the next test could not bind it.
            server.shutdown();
        }
    }

    /**
     * Closes the windows the test left open: an image or reply that lands late would otherwise
     * lay them out again while the next test is being set up, before it has an application.
     */
    private static void closeWindows() throws Exception {
        // WindowManagerGlobal is hidden API, hence reflection. mViews lists every view attached to
        // a window.
        Class<?> windows = Class.forName("android.view.WindowManagerGlobal");
        Object global = windows.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = windows.getDeclaredField("mViews");
        views.setAccessible(true);
        java.lang.reflect.Method remove = windows.getMethod("removeView", android.view.View.class, boolean.class);
        // Iterates a copy because removeView shrinks mViews while the loop runs. true removes each
        // view immediately.
        for (Object view : new java.util.ArrayList<>((java.util.List<?>) views.get(global))) {
            remove.invoke(global, view, true);
        }
    }

    /** Queues a 200 reply with this JSON body. */
    protected void reply(String json) {
        server.enqueue(new MockResponse().setBody(json).setHeader("Content-Type", "application/json"));
    }

    /** Takes the next request the app sent (waits up to 5 s; fails when none came). */
    protected RecordedRequest request() throws InterruptedException {
        // takeRequest returns null on timeout rather than throwing, hence the assert.
        RecordedRequest request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue("no request reached the backend", request != null);
        return request;
    }

    /** Runs the main looper until the condition holds (up to 5 s); fails when it never does. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 100 rounds of 50 ms make the 5 s limit. The looper runs before each check so posted
        // results land first.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Lets background threads deliver before the next idle.
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in 5 s");
    }

    /** Stores a signed-in user as the sign-in screen does (user id and sign). */
    protected static void signIn(String userId) {
        // Written straight to preferences, with no sign-in request. The sign is "sign-" plus the
        // id, e.g. sign-9.
        MowApplication.getDataManager().mSharedPreferenceUtil.setUserId(userId);
        MowApplication.getDataManager().mSharedPreferenceUtil.updateSign("sign-" + userId);
    }
}
