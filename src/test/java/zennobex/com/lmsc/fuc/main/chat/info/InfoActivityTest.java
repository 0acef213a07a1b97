/*
 * Drives a chat partner's info screen under Robolectric against the mock server. It checks the
 * info request and the name and intro shown, and that tapping the black-list button changes the
 * button's label. It then checks that the partner appears on the fourth page of MainActivity's
 * chat tab. Each test signs in as 42 first. Two tests use ChatScreens as the server's dispatcher,
 * while the signed-out test queues one status -1 reply and expects LoginActivity to be started.
 */
package zennobex.com.lmsc.fuc.main.chat.info;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.chat.ChatScreens;
import zennobex.com.lmsc.fuc.main.chat.black.BlackListFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A chat partner's info screen (from the chat screen's info button) and the black list it feeds. */
public class InfoActivityTest extends AppTest {

    /**
     * Starts InfoActivity with the partner id in the "id" extra and runs it through setup(), so
     * onCreate through onResume have run and the screen's first load can be awaited.
     */
    private InfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Partner id 9, given to connectFresh and open, must come back as s_uid in the info request;
     * the signed-in id 42 comes back as user_id and inside the sign value.
     */
    @Test
    public void userInfoAndPutOnBlackList() throws Exception {
        server.setDispatcher(new ChatScreens());
        signIn("42");
        ChatScreens.connectFresh("9");
        InfoActivity info = open("9");
        assertEquals("/api/user/info/bitch?s_uid=9&user_id=42&sign=sign-42", request().getPath());
        // Name and intro arrive asynchronously, so the test polls the decor view for the name and
        // checks the intro only once the name shows.
        waitUntil(() -> "User 9".equals(text(info.getWindow().getDecorView(), R.id.name)));
        assertEquals("about 9", text(info.getWindow().getDecorView(), R.id.content));
        info.findViewById(R.id.blacklist).performClick();
        // A successful black-list call changes the button's own text; waiting on that label is how
        // the test knows the call has finished before the chat tab is opened.
        waitUntil(() -> "移除黑名单".equals(text(info.getWindow().getDecorView(), R.id.blacklist)));

        // the chat tab's black list page now lists the user
        MainActivity main = ChatScreens.openChatTab();
        ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(3).select();
        // Selecting tab index 3 posts the page switch to the main looper; idling it lets the
        // BlackListFragment's view exist before page() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        View black = ChatScreens.page(main, BlackListFragment.class).getView();
        // Rows load asynchronously, so item_tv_name exists only once the first row is bound.
        waitUntil(() -> black.findViewById(R.id.item_tv_name) != null);
        assertEquals("User 9", text(black, R.id.item_tv_name));
    }

    /**
     * With no black-list call made first, the same page shows the empty-data view instead of rows.
     */
    @Test
    public void emptyBlackListShowsTheEmptyView() throws Exception {
        server.setDispatcher(new ChatScreens());
        signIn("42");
        ChatScreens.connectFresh("9");
        MainActivity main = ChatScreens.openChatTab();
        ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        View black = ChatScreens.page(main, BlackListFragment.class).getView();
        waitUntil(() -> black.findViewById(R.id.tv_view_pager_no_data_content) != null);
    }

    @Test
    public void signedOutReplyOpensSignIn() throws Exception {
        // The only reply, status -1, answers whatever the screen asks first, since this test sets
        // no dispatcher of its own.
        server.enqueue(new MockResponse().setBody("{\"status\":-1,\"message\":\"请重新登录\"}"));
        signIn("42");
        InfoActivity info = open("9");
        // peek leaves the started intent in place, so the assertion below can still take it with
        // getNextStartedActivity.
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
