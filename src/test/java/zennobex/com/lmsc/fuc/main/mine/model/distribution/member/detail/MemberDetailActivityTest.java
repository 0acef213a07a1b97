package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class MemberDetailActivityTest extends AppTest {

    @Test
    public void memberDetailListsTheMembersLevels() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"mobi\":\"13800000003\",\"nickname\":\"阿芳\",\"v\":\"2\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class).putExtra("id", "5").putExtra("user_id", "12");
        Activity activity = Robolectric.buildActivity(MemberDetailActivity.class, intent).setup().get();
        RecordedRequest list = request();
        assertEquals("/api/user/partner/member", list.getRequestUrl().encodedPath());
        assertEquals("invite_uid=12&shop_id=5", list.getBody().readUtf8());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[阿芳][13800000003][2]"));
    }
}
