/*
 * Drives the follow tab inside FragmentHost against the mock server. It serves one page of two
 * followed lecturers and checks the rows and the first page request. It then taps a row to open
 * that lecturer's page, and taps a row's follow button to unfollow. Screen.route installs the
 * path-keyed replies and returns the list of requested paths that the later waits and assertions
 * read.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.follow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.FragmentHost;
import zennobex.com.lmsc.fuc.main.knowledge.Screen;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow tab: the lecturers the user follows, each opening its page or unfollowed in place. */
public class FollowFragmentTest extends AppTest {

    @Test
    public void followTabListsFollowedLecturersAndUnfollows() throws Exception {
        signIn("42");
        Map<String, String> replies = new HashMap<>();
        replies.put("/api/knowledge/collection", "{\"status\":0,\"message\":\"ok\",\"data\":{\"total\":2,\"list\":["
                + "{\"id\":\"6\",\"nickname\":\"Bob\",\"v\":\"0\",\"music\":\"4\",\"fans\":\"8\",\"summary\":\"Historian\"},"
                + "{\"id\":\"7\",\"nickname\":\"Cleo\",\"v\":\"0\",\"music\":\"1\",\"fans\":\"2\"}]}}");
        // Routing is set before the host is built, because setup() attaches the fragment and its
        // first request must find a reply.
        final List<String> asked = Screen.route(server, replies);
        final Activity host = Robolectric.buildActivity(FragmentHost.class,
                new Intent().putExtra("fragment", FollowFragment.class.getName())).setup().get();
        final View root = host.getWindow().getDecorView();
        waitUntil(() -> Screen.find(root, "Cleo") != null);
        // The counts appear as the music and fans values with a label in front: music "4" shows as
        // 声音4 and fans "8" as 粉丝8.
        assertTrue(Screen.texts(root).containsAll(java.util.Arrays.asList("Bob", "声音4", "粉丝8", "Historian")));
        // Only the prefix is checked; more query parameters follow cur_page=1.
        assertTrue(asked.toString(), asked.get(0).startsWith("/api/knowledge/collection?cur_page=1&"));

        Screen.tapRow(root, "Bob");
        Intent lecturer = shadowOf(host).getNextStartedActivity();
        assertEquals(LecturerInfoActivity.class.getName(), lecturer.getComponent().getClassName());
        assertEquals("6", lecturer.getStringExtra("seller_uid"));

        // Climbs from Bob's text view through its parents to the first ancestor that holds
        // R.id.follow, which is his row, since the direct parent may be a nested layout.
        View bobRow = (View) Screen.find(root, "Bob").getParent();
        while (bobRow.findViewById(R.id.follow) == null) bobRow = (View) bobRow.getParent();
        Screen.click(bobRow.findViewById(R.id.follow));
        // Waits for both the save request carrying Bob's id 6 with topic 1 and Bob's row leaving
        // the list; Cleo still showing proves only the tapped row went.
        waitUntil(() -> Screen.asked(asked, "/api/user/collection/save?t_id=6&topic=1") && Screen.find(root, "Bob") == null);
        assertTrue(Screen.find(root, "Cleo") != null);
    }
}
