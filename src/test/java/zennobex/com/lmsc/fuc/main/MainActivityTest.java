/*
 * Opens MainActivity under Robolectric with a mock-server dispatcher set before each test. The
 * dispatcher answers the chat token and on/off paths with fixed data and every other path with an
 * empty list. The tests read the FragmentTabHostManager's tab widget to check the four tab titles
 * and switch tabs by clicking tab views. They then check which fragment fills main_content_view.
 * While signed out, the chat and mine tabs start LoginActivity and stay on the first tab. A
 * restart intent with a type extra reaches the running singleTask screen. Finally, a chat message
 * sent through RongIM makes the unread badge on the chat tab show the client's unread count.
 */
package zennobex.com.lmsc.fuc.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.chat.ChatMainFragment;
import zennobex.com.lmsc.fuc.main.knowledge.KnowledgeMainFragment;
import zennobex.com.lmsc.fuc.main.mall.MallFragment;
import zennobex.com.lmsc.fuc.main.mine.MineFragment;
import zennobex.com.lmsc.lib.common.manager.FragmentTabHostManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its four tabs, switching them, the sign-in gate on chat and mine, the unread badge. */
public class MainActivityTest extends AppTest {

    @Before
    public void answerByPath() {
        // Requests can arrive in any order on this screen, so replies are chosen by path rather
        // than queued.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The chat token path gets token "9", the on/off path gets onoff 1, and any other
                // path gets an empty array as data.
                String data = path.equals("/api/chat/token") ? "{\"token\":\"9\"}"
                        : path.equals("/api/user/info/onoff") ? "{\"onoff\":1}" : "[]";
                return new MockResponse().setBody("{\"status\":0,\"message\":\"ok\",\"data\":" + data + "}");
            }
        });
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The tab host is itself the view with id main_tab_host.
     */
    private static FragmentTabHostManager tabs(MainActivity activity) {
        return activity.findViewById(R.id.main_tab_host);
    }

    /** A tab's view: a frame holding the icon-over-title column, and on the chat tab the unread badge. */
    private static View tabPart(MainActivity activity, int tab, int part) {
        // Child 0 of the tab view is the column and child 1 is the badge, which is present only on
        // the chat tab.
        return ((ViewGroup) tabs(activity).getTabWidget().getChildTabViewAt(tab)).getChildAt(part);
    }

    private static String tabTitle(MainActivity activity, int tab) {
        // The title is the column's second child; the icon is above it.
        return ((TextView) ((ViewGroup) tabPart(activity, tab, 0)).getChildAt(1)).getText().toString();
    }

    @Test
    public void showsFourTabsWithKnowledgeFirst() throws Exception {
        MainActivity activity = open();
        assertEquals(4, tabs(activity).getTabWidget().getTabCount());
        assertEquals(activity.getString(R.string.main_knowledge), tabTitle(activity, 0));
        assertEquals(activity.getString(R.string.main_mall), tabTitle(activity, 1));
        assertEquals(activity.getString(R.string.main_chat), tabTitle(activity, 2));
        assertEquals(activity.getString(R.string.main_mine), tabTitle(activity, 3));
        // The fragment is attached asynchronously, so the test waits for the knowledge fragment to
        // appear.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_view) instanceof KnowledgeMainFragment);
    }

    @Test
    public void tappingMallTabShowsTheMall() throws Exception {
        MainActivity activity = open();
        tabs(activity).getTabWidget().getChildTabViewAt(1).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_view) instanceof MallFragment);
        assertEquals(1, tabs(activity).getCurrentTab());
    }

    @Test
    public void restartWithATypeTurnsTheRunningMainScreenToItsTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // singleTask: a restart reaches this screen's onNewIntent instead of stacking a second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
        // Type 2 selects the mall, which is tab index 1, so the type value is not a tab index.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("type", 2));
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_view) instanceof MallFragment);
    }

    @Test
    public void signedOutChatAndMineTabsOpenSignIn() throws Exception {
        MainActivity activity = open();
        // getNextStartedActivity consumes the started intent, so the second pass checks a fresh
        // start for the mine tab.
        for (int index : new int[]{2, 3}) {
            tabs(activity).getTabWidget().getChildTabViewAt(index).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The refused tab switch leaves the knowledge tab current.
            assertEquals(0, tabs(activity).getCurrentTab());
        }
    }

    @Test
    public void signedInChatAndMineTabsOpen() throws Exception {
        signIn("9");
        MainActivity activity = open();
        tabs(activity).getTabWidget().getChildTabViewAt(2).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_view) instanceof ChatMainFragment);
        tabs(activity).getTabWidget().getChildTabViewAt(3).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_view) instanceof MineFragment);
        // Signed in, neither tab starts the sign-in screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreadChatCountShowsOnChatTab() throws Exception {
        signIn("9");
        MainActivity activity = open();
        // An array so the anonymous callback can set the flag that the lambda reads.
        final boolean[] sent = {false};
        IRongCallback.ISendMessageCallback callback = new IRongCallback.ISendMessageCallback() {
            public void onAttached(Message message) { }
            public void onSuccess(Message message) { sent[0] = true; }
            public void onError(Message message, RongIMClient.ErrorCode errorCode) { }
        };
        // A message from another user arrives once the chat client has connected with the token.
        Message hi = Message.obtain("7", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi"));
        hi.setSenderUserId("7");
        // Sending is retried on each poll until onSuccess fires, because the client may not be
        // connected yet; the flag stops a second send after success.
        waitUntil(() -> {
            if (!sent[0]) RongIM.getInstance().sendMessage(hi, null, null, callback);
            return sent[0];
        });
        TextView badge = (TextView) tabPart(activity, 2, 1);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        // The badge text must equal the client's own unread count for private conversations.
        assertEquals(String.valueOf(RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE)), badge.getText().toString());
    }
}
