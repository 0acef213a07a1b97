/*
 * Checks the loyal-fans screen. It requests the fan list for the signed-in user and shows each
 * fan's nickname plus a title holding the count, so count 1 appears as （1） in the title.
 */
package zennobex.com.lmsc.fuc.main.mine.model.tfans;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class TFansActivityTest extends AppTest {

    @Test
    public void tFansListMyLoyalFans() throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"header\":\"h.png\",\"nickname\":\"Ida\",\"lv\":\"5\","
                + "\"date\":\"2026-12-01\",\"address\":\"Town\",\"is_star\":1}]}}");
        Activity activity = Robolectric.buildActivity(TFansActivity.class).setup().get();
        assertEquals("/api/user/info/ironfans", request().getRequestUrl().encodedPath());
        waitUntil(() -> texts(activity).contains("Ida") && texts(activity).contains("铁杆粉丝（1）"));
    }
}
