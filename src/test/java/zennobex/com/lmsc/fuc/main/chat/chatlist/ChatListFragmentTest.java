/*
 * Checks the chat tab's conversation list against ChatScreens' backend, which names each user
 * "User <id>". A message from user 7 shows as a row with its text and an unread count of 1, and
 * the tab badge also shows 1. Tapping the row opens ChatActivity titled with that name. With no
 * conversations, the empty view is shown. When signed out, the chat tab starts LoginActivity
 * instead.
 */
package zennobex.com.lmsc.fuc.main.chat.chatlist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.chat.ChatActivity;
import zennobex.com.lmsc.fuc.main.chat.ChatScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatListFragmentTest extends AppTest {

    @Before
    public void backend() {
        // Every user info lookup is answered per id, so user 7 resolves to "User 7" on the list
        // and in the chat title.
        server.setDispatcher(new ChatScreens());
    }

    @Test
    public void conversationListShowsReceivedChatAndOpensIt() throws Exception {
        // Signs in as 42, the same id that connectFresh connects the chat client with.
        signIn("42");
        // Clears any conversation with user 7 left by an earlier test, so the list holds only this
        // test's message.
        ChatScreens.connectFresh("7");
        Message hi = Message.obtain("7", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi"));
        hi.setSenderUserId("7"); // user 7 writes to me
        RongIM.getInstance().sendMessage(hi, null, null, null);
        MainActivity main = ChatScreens.openChatTab();
        View list = ChatScreens.page(main, ChatListFragment.class).getView();
        // Polls until the row's name is resolved from the backend, which happens asynchronously
        // after the row appears.
        waitUntil(() -> list.findViewById(R.id.name) != null && "User 7".equals(((TextView) list.findViewById(R.id.name)).getText().toString()));
        assertEquals("hi", ((TextView) list.findViewById(R.id.signature)).getText().toString());
        assertEquals("1", ((TextView) list.findViewById(R.id.number)).getText().toString());
        ArrayList<View> badge = new ArrayList<>(); // unread count on the chat tab
        // The tab badge is found by its text "1" within the tab widget, and it must be the only
        // match and visible.
        main.findViewById(android.R.id.tabs).findViewsWithText(badge, "1", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(badge.size() == 1 && badge.get(0).isShown());

        list.findViewById(R.id.item).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The Intent is resolved through the package manager, which checks that it leads to
        // ChatActivity whatever form the Intent takes.
        assertEquals(ChatActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(open, 0).activityInfo.name);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ArrayList<View> title = new ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(title, "User 7", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }

    @Test
    public void noConversationsShowsTheEmptyView() throws Exception {
        signIn("42");
        ChatScreens.connectFresh("7");
        View list = ChatScreens.page(ChatScreens.openChatTab(), ChatListFragment.class).getView();
        // The empty view's text appears once the list loads with nothing in it.
        waitUntil(() -> list.findViewById(R.id.tv_view_pager_no_data_content) != null);
    }

    @Test
    public void chatTabWhenSignedOutOpensSignIn() {
        // Without signIn, tapping the chat tab starts LoginActivity.
        MainActivity main = ChatScreens.openChatTab();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
