/*
 * Opens the partner list with one queued partner and checks that it calls the partner record
 * endpoint. It then waits for the nickname, phone, area and add-city-partner action to appear as
 * consecutive texts.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class DistributionPartnerActivityTest extends AppTest {

    @Test
    public void partnersAreListedWithTheirArea() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"id\":\"3\",\"user_id\":\"15\",\"mobi\":\"13800000005\",\"nickname\":\"阿强\",\"area\":\"浙江,杭州\",\"v\":\"0\"}]}}");
        Activity activity = Robolectric.buildActivity(DistributionPartnerActivity.class).setup().get();
        // The path is read from the first recorded request, so the list call must be the first
        // network call the activity makes.
        assertEquals("/api/user/partner/record", request().getRequestUrl().encodedPath());
        // the area's parts are shown apart; level 0 shows no badge
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[阿强][13800000005][浙江 杭州][添加城市合伙人]"));
    }
}
