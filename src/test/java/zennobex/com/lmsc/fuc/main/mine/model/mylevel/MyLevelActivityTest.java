/*
 * Opens the level screen with a grade reply and checks that it asked the grade endpoint. It then
 * checks the current level label, the points still needed and the upgrade button text. Finally it
 * checks that the explanation entry starts a screen with the key level_rule.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylevel;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;

public class MyLevelActivityTest extends AppTest {

    @Test
    public void myLevelShowsTheGradeAndOpensTheRules() throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"grade\":{\"grade_name\":\"2\",\"exp\":\"30\",\"after_grade_name\":\"3\",\"diff\":20},"
                + "\"rank\":[{\"id\":\"1\",\"name\":\"Silver\",\"isShowUp\":1,\"isCheck\":1,\"statusUpgrade\":1,\"showUpTitle\":\"Upgrade\",\"icon\":\"i.png\",\"remark\":\"silver perks\"}]}}");
        Activity activity = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        assertEquals("/api/grade", request().getRequestUrl().encodedPath());
        // grade_name 2 is shown with the Lv. prefix; diff 20 becomes the needed text, while exp 30
        // is not checked.
        waitUntil(() -> "Lv.2".contentEquals(((TextView) activity.findViewById(R.id.tv_nowGrade)).getText()));
        assertEquals("20", ((TextView) activity.findViewById(R.id.tv_need)).getText().toString());
        // The button text comes from showUpTitle in the rank entry.
        assertEquals("Upgrade", ((TextView) activity.findViewById(R.id.bt_upgrade)).getText().toString());

        click(activity.findViewById(R.id.tv_explain));
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals("level_rule", rule.getStringExtra("data"));
    }
}
