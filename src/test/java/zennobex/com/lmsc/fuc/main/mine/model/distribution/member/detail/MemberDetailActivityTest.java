/*
 * Covers the member detail list and the add-member form. The list test checks the form body, which
 * is built from the intent's id and user_id extras, and then waits for the member row. The add
 * test first types an invalid phone and expects a toast with no request. It then types a valid
 * phone and expects a form post, a success toast, a finishing activity and result code 100.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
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
        // The exact string fixes both the key order and the mapping: the extra id becomes shop_id
        // and user_id becomes invite_uid.
        assertEquals("invite_uid=12&shop_id=5", list.getBody().readUtf8());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[阿芳][13800000003][2]"));
    }

    @Test
    public void memberAddChecksThePhoneThenAdds() throws Exception {
        signIn("7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberAddActivity.class).putExtra("id", "5").putExtra("member_id", "12");
        Activity activity = Robolectric.buildActivity(MemberAddActivity.class, intent).setup().get();
        EditText phone = activity.findViewById(R.id.member_add_edit);
        // Five digits is not a valid mobile number, so the click must be rejected on the device
        // before any network call.
        phone.setText("12345");
        activity.findViewById(R.id.tv_member_add).performClick();
        // Idling the main looper runs pending main-thread work, so the toast check sees the
        // outcome of the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // A request count of zero shows that the validation ran before anything was sent.
        assertEquals(0, server.getRequestCount());
        phone.setText("13800000004");
        // The reply is queued only now, after the rejected attempt sent nothing, so it answers the
        // add request.
        reply("{\"status\":0,\"message\":\"ok\"}");
        activity.findViewById(R.id.tv_member_add).performClick();
        RecordedRequest add = request();
        assertEquals("/api/user/partner/member_add", add.getRequestUrl().encodedPath());
        // On this screen the extra member_id becomes invite_uid, id becomes shop_id, and the typed
        // number is sent as mobi.
        assertEquals("invite_uid=12&mobi=13800000004&shop_id=5", add.getBody().readUtf8());
        waitUntil(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The activity sets result code 100 before finishing, after the success toast.
        assertEquals(100, shadowOf(activity).getResultCode());
    }
}
