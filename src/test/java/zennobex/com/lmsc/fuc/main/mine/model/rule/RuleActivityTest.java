/*
 * Checks that the rule screen requests the page whose alias comes from the data extra and shows
 * the returned title.
 */
package zennobex.com.lmsc.fuc.main.mine.model.rule;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class RuleActivityTest extends AppTest {

    @Test
    public void rulesShowTheRulePage() throws Exception {
        // The reply is queued before setup because the page request is made while the screen is
        // set up. The extra point_rule must come back as the alias query parameter.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"title\":\"Point rules\",\"content\":\"<p>One point a day</p>\"}}");
        Activity activity = Robolectric.buildActivity(RuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RuleActivity.class).putExtra("data", "point_rule")).setup().get();
        assertEquals("point_rule", request().getRequestUrl().queryParameter("alias"));
        waitUntil(() -> texts(activity).contains("Point rules"));
    }
}
