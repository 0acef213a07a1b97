/*
 * Checks binding an inviter by code. lookUp types a padded code, taps confirm and expects the info
 * lookup to send the trimmed code. A found user is shown in a dialog, and confirming sends the
 * save request and a success toast. An empty result gives a failure toast and no further request.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.bindinvite;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindInviteActivityTest extends AppTest {

    /**
     * Replies are queued in order, so the caller queues the lookup reply through the argument
     * before the click that sends the request.
     */
    private BindInviteActivity lookUp(String infoJson) throws Exception {
        signIn("7");
        BindInviteActivity activity = Robolectric.buildActivity(BindInviteActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_code)).setText(" AB12 ");
        reply(infoJson);
        activity.findViewById(R.id.bt_confirm).performClick();
        RecordedRequest info = request();
        assertEquals("/api/user/info/invite", info.getRequestUrl().encodedPath());
        // The padded " AB12 " is sent as AB12, and the body holds nothing else.
        assertEquals("invite_code=AB12", info.getBody().readUtf8());
        return activity;
    }

    @Test
    public void bindInviterByCode() throws Exception {
        BindInviteActivity activity = lookUp("{\"status\":0,\"data\":[{\"id\":\"42\",\"nickname\":\"小红\",\"lv\":\"3\",\"header\":\"\"}]}");
        // The dialog may appear after the reply, so the test waits until it exists and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog window = ShadowDialog.getLatestDialog();
        assertEquals("小红", ((TextView) window.findViewById(R.id.tv_name)).getText().toString());
        // Queued before the dialog's confirm, which sends the save request.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{}}");
        window.findViewById(R.id.tv_confirm).performClick();
        RecordedRequest bind = request();
        assertEquals("/api/user/info/save", bind.getRequestUrl().encodedPath());
        // The save request carries the same trimmed code that was looked up.
        assertTrue(bind.getBody().readUtf8().contains("invite_code=AB12"));
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unknownCodeSaysLookupFailed() throws Exception {
        // An empty data array means the code matched no user.
        lookUp("{\"status\":0,\"data\":[]}");
        waitUntil(() -> "获取绑定人信息失败!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the lookup was sent; no save request followed the failure.
        assertEquals(1, server.getRequestCount());
    }
}
