package zennobex.com.lmsc.fuc.main.chat;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TabHost;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** For chat tests: a backend that knows users by id, and the main screen's chat tab. */
public class ChatScreens extends Dispatcher {

    /** /api/user/info/bitch answers with "User <id>" for each asked id; every other request fails. */
    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        // Every other path gets a 404, so any request the screens were not expected to make fails
        // visibly.
        if (!url.encodedPath().equals("/api/user/info/bitch")) return new MockResponse().setResponseCode(404);
        List<String> users = new ArrayList<>();
        // s_uid is a comma-separated list; empty pieces are skipped, so "7," gives one user.
        for (String id : url.queryParameter("s_uid").split(",")) {
            if (!id.isEmpty()) users.add("{\"id\":\"" + id + "\",\"nickname\":\"User " + id + "\",\"header\":\"/h/" + id + ".png\",\"lv\":\"3\",\"summary\":\"about " + id + "\"}");
        }
        // With no ids, data is an empty array.
        return new MockResponse().setBody("{\"status\":0,\"message\":\"ok\",\"data\":[" + String.join(",", users) + "]}");
    }

    /** The signed-in user's chat is connected, with no conversations or black list left from earlier tests. */
    public static void connectFresh(String... others) {
        // Connects as user 42, the id that callers pass to signIn.
        RongIM.connect("42", null);
        for (String id : others) {
            // Chat state outlives a test, so each named user's conversation and black-list entry
            // are removed first.
            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, id, null);
            RongIM.getInstance().removeFromBlacklist(id, null);
        }
    }

    /** Starts the main screen and taps its chat tab. */
    public static MainActivity openChatTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) activity.findViewById(R.id.main_tab_host)).getTabWidget().getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A page of the chat tab (ChatListFragment, FansFragment, FollowFragment, BlackListFragment). */
    public static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        // The chat pages are child fragments of ChatMainFragment, not of the activity itself.
        for (Fragment main : activity.getSupportFragmentManager().getFragments()) {
            if (main instanceof ChatMainFragment) {
                for (Fragment f : main.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f)) return type.cast(f);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the chat tab");
    }
}
