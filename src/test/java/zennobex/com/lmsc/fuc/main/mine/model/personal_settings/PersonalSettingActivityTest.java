/*
 * Loads the profile from /api/user/info/view for user 42 and waits until the sex field shows the
 * label for sex "0". It then picks male in the sex popup. The change must be posted to
 * /api/user/info/save and, after the success toast, shown as the male label.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.app.Activity;
import android.app.Dialog;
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
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;

public class PersonalSettingActivityTest extends AppTest {

    @Test
    public void personalSettingsShowTheProfileAndChangeTheSex() throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"header\":\"h.png\",\"nickname\":\"Ann\",\"sex\":\"0\",\"birth\":\"1990-01-01\","
                + "\"summary\":\"hi\",\"address\":\"Town\",\"bind\":[\"0\"]}}");
        Activity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        assertEquals("/api/user/info/view", request().getRequestUrl().encodedPath());
        TextView sex = activity.findViewById(R.id.tv_personal_setting_sex);
        waitUntil(() -> "保密".contentEquals(sex.getText()));

        // The save reply is queued before the popup click that sends the request.
        reply("{\"status\":0,\"message\":\"ok\"}");
        click(activity.findViewById(R.id.fl_personal_setting_sex_layout));
        // The sex popup is expected to be the most recent dialog shown.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_popup_person_setting_male).performClick();
        RecordedRequest save = request();
        assertEquals("/api/user/info/save", save.getRequestUrl().encodedPath());
        // Only checks that the body names the sex field, not its value.
        assertTrue(save.getBody().readUtf8().contains("sex"));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.personal_setting_male), sex.getText().toString());
    }
}
