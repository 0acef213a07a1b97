/*
 * Opens the member list with one queued reply holding two members and checks that it calls the
 * partner record endpoint with type 1. It then checks that a named member shows the name and that
 * a member with an empty nickname shows a dash placeholder.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class DistributionMemberActivityTest extends AppTest {

    @Test
    public void membersAreListedWithDashesForNoName() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":{\"count\":2,\"list\":[{\"id\":\"1\",\"mobi\":\"13800000001\",\"nickname\":\"阿明\"},"
                + "{\"id\":\"2\",\"mobi\":\"13800000002\",\"nickname\":\"\"}]}}");
        Activity activity = Robolectric.buildActivity(DistributionMemberActivity.class).setup().get();
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/user/partner/record", url.encodedPath());
        assertEquals("1", url.queryParameter("type"));
        // Waiting for the second phone number means both rows are bound before the screen is read
        // once for the final check.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[13800000002]"));
        String screen = texts(activity.getWindow().getDecorView());
        // The screen text doubles as the failure message, so a mismatch prints everything that was
        // shown.
        assertEquals(screen, true, screen.contains("[阿明]") && screen.contains("[-----]"));
    }
}
