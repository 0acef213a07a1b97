/*
 * Serves the rule endpoint and the today's-points endpoint by path, then opens the points screen.
 * It waits for the total count, checks today's points, clicks the rules entry and checks that the
 * rule screen starts with the key point_rule.
 */
package zennobex.com.lmsc.fuc.main.mine.model.integral;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Routes;
import zennobex.com.lmsc.fuc.main.mine.model.rule.RuleActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class IntegralActivityTest extends AppTest {

    @Test
    public void integralShowsTodaysPointsAndOpensTheRules() throws Exception {
        signIn("42");
        // Routing by path instead of queuing replies lets the two start-up calls arrive in either
        // order.
        server.setDispatcher(new Routes()
                .on("/api/rule", "{\"status\":0,\"message\":\"ok\",\"data\":{\"rule_point\":\"one point a day\"}}")
                .on("/api/users_points/todayPoint", "{\"status\":0,\"message\":\"ok\",\"data\":{\"countPoint\":\"120\",\"todayPoint\":3,"
                        + "\"today\":[{\"count\":\"1\",\"remark\":\"sign in\",\"value\":3}]}}"));
        Activity activity = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // countPoint 120 is the total shown here; the 3 checked next comes from todayPoint.
        waitUntil(() -> "120".contentEquals(((TextView) activity.findViewById(R.id.tv_number)).getText()));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_today)).getText().toString());

        click(activity.findViewById(R.id.tv_rule));
        android.content.Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals(RuleActivity.class.getName(), rule.getComponent().getClassName());
        // The rule screen receives a key in the data extra rather than the rule text itself.
        assertEquals("point_rule", rule.getStringExtra("data"));
    }
}
