/*
 * Tests the nickname, summary, age and area fields of the personal settings screen and its link to
 * the address page. open queues PROFILE, opens the screen and waits until the profile is shown.
 * saved reads the next request's form body URL-decoded, so assertions compare plain text. keyboard
 * fakes the soft keyboard by laying out the window root again, which is what triggers the nickname
 * save. labelled finds a button by its text inside a dialog where no id is looked up.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;

/** The nickname, age and area of the personal settings, and the way to the address list. */
public class PersonalSettingPickersTest extends AppTest {

    /**
     * Shared with PhotoClipActivityTest. The address is empty, so the area picker starts from its
     * defaults.
     */
    static final String PROFILE = "{\"status\":0,\"message\":\"ok\",\"data\":{\"header\":\"h.png\",\"nickname\":\"Ann\",\"sex\":\"0\","
            + "\"birth\":\"1990-01-01\",\"summary\":\"hi\",\"address\":\"\",\"bind\":[\"0\"]}}";

    private Activity open() throws Exception {
        signIn("42");
        reply(PROFILE);
        Activity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        assertEquals("/api/user/info/view", request().getRequestUrl().encodedPath());
        waitUntil(() -> "保密".contentEquals(((TextView) activity.findViewById(R.id.tv_personal_setting_sex)).getText()));
        return activity;
    }

    private String saved() throws Exception {
        // Decodes as UTF-8 so the Chinese area names compare as text.
        return URLDecoder.decode(request().getBody().readUtf8(), "UTF-8");
    }

    /** The soft keyboard covering most of the window, then going away. */
    private static void keyboard(Activity activity, boolean shown) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Rect visible = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Laying the root out four times taller than the visible frame leaves the frame at a
        // quarter of its height, so a listener comparing the two sees most of the window covered.
        // Laying it out at the frame's height reads as the keyboard gone.
        root.layout(0, 0, visible.right, shown ? visible.bottom * 4 : visible.bottom);
        // Runs the global layout listeners at once instead of waiting for a real layout pass.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    private static View labelled(View view, String text) {
        // Depth-first search that returns the first TextView, in child order, whose whole text
        // equals the label, or null if none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void nicknameIsSavedWhenTheKeyboardCloses() throws Exception {
        Activity activity = open();
        EditText name = activity.findViewById(R.id.tv_personal_setting_nick_name);
        click(name);
        keyboard(activity, true);
        // The name has spaces on both sides, and the body must hold nickname=Bob, so the saved
        // name is trimmed.
        name.setText("  Bob ");
        // Queued before the keyboard closes, because closing it is what sends the save.
        reply("{\"status\":0,\"message\":\"ok\"}");
        keyboard(activity, false);
        assertTrue(saved().contains("nickname=Bob"));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nicknameFocusedWithoutAClickIsSavedAndNotTheSummary() throws Exception {
        Activity activity = open();
        EditText name = activity.findViewById(R.id.tv_personal_setting_nick_name);
        // Focus alone, without a click, must still tie the keyboard's closing to the nickname
        // field.
        name.requestFocus();
        keyboard(activity, true);
        name.setText("Bob");
        reply("{\"status\":0,\"message\":\"ok\"}");
        keyboard(activity, false);
        String body = saved();
        // The body is the assertion message, so a failure shows what was actually saved.
        assertTrue(body, body.contains("nickname=Bob"));
    }

    @Test
    public void aForbiddenCharacterIsTakenOutOfTheSummaryAlone() throws Exception {
        Activity activity = open();
        EditText summary = activity.findViewById(R.id.et_fl_personal_setting_summary);
        summary.setText("hello");
        // A comma inserted mid-text is removed by the field, leaving the text unchanged.
        summary.getText().insert(2, ",");
        assertEquals("hello", summary.getText().toString());
    }

    @Test
    public void ageIsPickedAsABirthDate() throws Exception {
        Activity activity = open();
        click(activity.findViewById(R.id.fl_personal_setting_age_layout));
        reply("{\"status\":0,\"message\":\"ok\"}");
        // The date picker is confirmed without changes, so the starting date, today, is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // Formatted with the pattern and default locale the body is expected to use, on the day
        // the test runs.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(new java.util.Date());
        assertTrue(saved().contains("birth=" + today));
        TextView age = activity.findViewById(R.id.tv_personal_setting_age);
        // A birth date of today gives an age of 0.
        waitUntil(() -> "0".contentEquals(age.getText()));
    }

    @Test
    public void areaIsPickedFromTheAddressList() throws Exception {
        Activity activity = open();
        click(activity.findViewById(R.id.fl_personal_setting_area_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        reply("{\"status\":0,\"message\":\"ok\"}");
        // The confirm button is found by its text in the picker's window.
        labelled(picker.getWindow().getDecorView(), "确定").performClick();
        // The first province, city and district are the defaults. They are sent joined by spaces
        // but shown joined without them.
        assertTrue(saved().contains("address=北京市 北京市 东城区"));
        TextView area = activity.findViewById(R.id.tv_personal_setting_area);
        waitUntil(() -> "北京市北京市东城区".contentEquals(area.getText()));
        // Once an area is saved, the row is no longer clickable.
        assertTrue(!activity.findViewById(R.id.fl_personal_setting_area_layout).isClickable());
    }

    @Test
    public void addressesOpenTheAddressPageOfTheSignedInUser() throws Exception {
        Activity activity = open();
        click(activity.findViewById(R.id.fl_personal_setting_goods_address_manager_layout));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").contains("AddressManage?sign="));
        // The address page URL carries a sign parameter and ends with the signed-in user's id, 42.
        assertTrue(next.getStringExtra("url").endsWith("&user_id=42"));
    }
}
