package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live-room tests: a signed-in user connected to the chat stand-in (as the main screen does at
 * start), the backend answering each path with the JSON given in {@link #replies}, and the
 * activity under test destroyed afterwards so its bus subscribers leave.
 */
public abstract class LiveRoom extends AppTest {

    /**
     * Body for any path not in replies, so a test only sets the replies it checks.
     */
    protected static final String OK = "{\"status\":0,\"message\":\"ok\",\"data\":null}";
    /**
     * Keyed by encoded path only, so the query string never picks a reply; a later put replaces a
     * path's reply mid-test. It is written here and read on the server's dispatch thread.
     */
    protected final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Filled on the server's thread in arrival order; sent() scans it for the last match.
     */
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    protected ActivityController<? extends Activity> controller;
    /** What a reply's handling threw on the main thread (RxJava hands it here): none is allowed. */
    private final List<Throwable> errors = new CopyOnWriteArrayList<>();

    @Before
    public void signedInAndConnected() {
        // Errors RxJava cannot deliver go here instead of being thrown, so leave() can fail the
        // test on them. It is reset in leave().
        RxJavaPlugins.setErrorHandler(errors::add);
        RongIM.setOnReceiveMessageListener(null); // a chat list left by an earlier test hears the room no more
        signIn("7");
        User user = new User();
        user.setUser_id("7");
        user.setNickname("Me");
        user.setHeader("/h7.png");
        MowApplication.getDataManager().mSharedPreferenceUtil.setCurrentUser(user);
        RongIM.connect("7", null);
        // Every request is recorded before it is answered, so sent() sees it even if its reply is
        // ignored.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String json = replies.get(request.getRequestUrl().encodedPath());
                return new MockResponse().setBody(json == null ? OK : json)
                        .setHeader("Content-Type", "application/json");
            }
        });
    }

    /** Starts the screen with this Intent as the app does. */
    protected <A extends Activity> A shown(Class<A> type, Intent intent) {
        // setup() runs create, start and resume. Only the last screen opened here is kept, so
        // leave() destroys only that one.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        controller = c;
        return c.get();
    }

    /** Taps a view, then lets butterknife's click debouncing re-enable clicks (it is app-wide). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the screen: a press shorter than 100 ms. */
    protected static void tapScreen(Activity activity) {
        // Down and up both carry event time 0, so the press lasts 0 ms, under 100 ms.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out (as the next frame would) and returns its row at this position. */
    protected static View row(RecyclerView list, int position) {
        // Width exactly 1080, height at most 1920. Rows past that height are not laid out, so
        // their view holder is null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's row at this position, laid out as the next frame would. */
    protected static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /**
     * In a joined room, another member sends packets 5, 6 and 7; I tap the 2nd (mine to take), then
     * the 3rd (taken already: an error reply). Each time the list of who got it is the tapped one's.
     */
    protected void grabTappedPackets(RecyclerView packets) throws Exception {
        replies.put("/api/user/bag/receive", "{\"status\":0,\"data\":{\"amount\":\"0.5\"}}");
        replies.put("/api/user/bag", "{\"status\":0,\"data\":{\"nickname\":\"Other\",\"header\":\"/o.png\",\"count\":1,\"num\":3,"
                + "\"list\":[{\"nickname\":\"Me\",\"header\":\"/h7.png\",\"amount\":\"0.5\"}]}}");
        // Packets 5, 6 and 7 arrive in that order, so row 1 is packet 6 and row 2 is packet 7.
        for (int id = 5; id <= 7; id++) roomSends("cr12", "{\"cmd\":\"redPacket\",\"userId\":\"9\",\"name\":\"Other\",\"redPacketId\":" + id + "}");
        waitUntil(() -> packets.getAdapter().getItemCount() == 3);
        tapRow(packets, 1);
        waitUntil(() -> packetPopupSays("￥ 0.5"));
        // Both the take request and the detail request name the tapped packet, not the first or
        // last.
        assertEquals("bag_id=6", sent("/api/user/bag/receive").getBody().readUtf8());
        assertEquals("bag_id=6", sent("/api/user/bag").getBody().readUtf8());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("已领取1/3个", ((TextView) popup.findViewById(R.id.number)).getText().toString());

        // Only the take reply changes for the second tap; the detail reply stays as set above.
        replies.put("/api/user/bag/receive", "{\"status\":1,\"message\":\"已领取\",\"data\":null}");
        tapRow(packets, 2);
        waitUntil(() -> packetPopupSays("您已抢过该红包了!"));
        assertEquals("bag_id=7", sent("/api/user/bag").getBody().readUtf8());
    }

    /**
     * Null before any popup is shown. The latest popup may lack R.id.type, which also gives false.
     */
    private static boolean packetPopupSays(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView type = popup == null ? null : popup.getContentView().findViewById(R.id.type);
        return type != null && text.equals(type.getText().toString());
    }

    @After
    public void leave() {
        // Runs work still queued on the main looper while the error handler is still set, so its
        // errors are collected too.
        shadowOf(Looper.getMainLooper()).idle();
        // Skipped when no screen was opened or the test already destroyed it.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Reset before the assert, so a failing test does not leave the handler set for the next
        // one.
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** The last request that reached this path, or null. */
    protected RecordedRequest sent(String path) {
        // The last match, not the first, so a path hit again (a second tap) is checked by its
        // latest body.
        RecordedRequest last = null;
        for (RecordedRequest r : requests) {
            if (r.getRequestUrl().encodedPath().equals(path)) last = r;
        }
        return last;
    }

    /** Another member of the room (user 9) sends this live message (a Msg* bean's JSON) to the chat room. */
    protected static void roomSends(String chatRoomId, String json) {
        Message message = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, TextMessage.obtain(json));
        // User 9, not the signed-in 7, so the room treats the message as another member's.
        message.setSenderUserId("9");
        RongIMClient.getInstance().sendMessage(message, null, null, null);
    }
}
