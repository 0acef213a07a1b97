package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * Live-room tests: a signed-in user connected to the chat stand-in (as the main screen does at
 * start), the backend answering each path with the JSON given in {@link #replies}, and the
 * activity under test destroyed afterwards so its bus subscribers leave. Replies are held until
 * {@link #shown} opens the room's screen, as a network reply comes after the first frame.
 */
public abstract class LiveRoom extends AppTest {

    protected static final String OK = "{\"status\":0,\"message\":\"ok\",\"data\":null}";
    protected final Map<String, String> replies = new HashMap<>();
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    protected ActivityController<? extends Activity> controller;
    private final CountDownLatch screenShown = new CountDownLatch(1);

    @Before
    public void signedInAndConnected() {
        signIn("7");
        User user = new User();
        user.setUser_id("7");
        user.setNickname("Me");
        user.setHeader("/h7.png");
        MowApplication.getDataManager().mSharedPreferenceUtil.setCurrentUser(user);
        RongIM.connect("7", null);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                try {
                    screenShown.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                String json = replies.get(request.getRequestUrl().encodedPath());
                return new MockResponse().setBody(json == null ? OK : json)
                        .setHeader("Content-Type", "application/json");
            }
        });
    }

    /** Starts the screen with this Intent as the app does, then lets the backend's replies in. */
    protected <A extends Activity> A shown(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        controller = c;
        screenShown.countDown();
        return c.get();
    }

    /** Taps a view, then lets butterknife's click debouncing re-enable clicks (it is app-wide). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() {
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The last request that reached this path, or null. */
    protected RecordedRequest sent(String path) {
        RecordedRequest last = null;
        for (RecordedRequest r : requests) {
            if (r.getRequestUrl().encodedPath().equals(path)) last = r;
        }
        return last;
    }

    /** Another member of the room sends this live message (a Msg* bean's JSON) to the chat room. */
    protected static void roomSends(String chatRoomId, String json) {
        RongIMClient.getInstance().sendMessage(Message.obtain(chatRoomId,
                Conversation.ConversationType.CHATROOM, TextMessage.obtain(json)), null, null, null);
    }
}
