/*
 * Checks the chat tab's fans and follows pages with replies routed by path and query: the t_id=1
 * key answers the fans request, and the bare path answers follows. Each page is selected by tab
 * and shows its one user. Deleting the followed user is confirmed in a dialog. That sends a save
 * with t_id=6 and then reloads the follows from page 1, both read from the recorded request paths.
 */
package zennobex.com.lmsc.fuc.main.chat.fans;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.chat.ChatScreens;
import zennobex.com.lmsc.fuc.main.chat.follow.FollowFragment;
import zennobex.com.lmsc.fuc.main.knowledge.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat tab's fans and follows pages (both lists come from /api/user/collection; t_id=1 asks for fans). */
public class FansFragmentTest extends AppTest {

    @Test
    public void fansAndFollowsAreListed() throws Exception {
        // The more specific key with t_id=1 answers fans; the bare path answers the follows list.
        Map<String, String> replies = new HashMap<>();
        replies.put("/api/user/collection?t_id=1", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"5\",\"nickname\":\"Fan 5\",\"hasFans\":\"1\"}]}}");
        replies.put("/api/user/collection", "{\"status\":0,\"message\":\"ok\",\"data\":{\"total\":1,\"count\":1,\"list\":[{\"id\":\"6\",\"nickname\":\"Followed 6\"}]}}");
        // asked collects the paths the server receives, in order, so the unfollow and reload can
        // be checked below.
        List<String> asked = Screen.route(server, replies);
        signIn("42");
        MainActivity main = ChatScreens.openChatTab();
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        // Tab 1 is fans and tab 2 is follows, matching the pages looked up next.
        tabs.getTabAt(1).select();
        View fans = ChatScreens.page(main, FansFragment.class).getView();
        waitUntil(() -> fans.findViewById(R.id.tv_user_name) != null);
        assertEquals("Fan 5", ((TextView) fans.findViewById(R.id.tv_user_name)).getText().toString());

        tabs.getTabAt(2).select();
        // Idled so the follows page is created and attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View follows = ChatScreens.page(main, FollowFragment.class).getView();
        waitUntil(() -> follows.findViewById(R.id.tv_user_name) != null);
        assertEquals("Followed 6", ((TextView) follows.findViewById(R.id.tv_user_name)).getText().toString());

        // unfollowing reloads the follows from their first page
        Screen.click(follows.findViewById(R.id.tv_delete));
        // The confirm dialog is accepted by its "OK" text.
        Screen.click(Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        // The save carries the followed user's id "6" as t_id, and the last request must be the
        // first page of follows.
        waitUntil(() -> Screen.asked(asked, "/api/user/collection/save?t_id=6&")
                && asked.get(asked.size() - 1).startsWith("/api/user/collection?cur_page=1&"));
    }
}
