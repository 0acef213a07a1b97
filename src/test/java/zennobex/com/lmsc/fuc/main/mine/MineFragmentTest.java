/*
 * Checks the fourth tab of the main screen by signing in, routing the user-info path to the USER
 * reply and opening that tab. openMineTab waits until the nickname from the reply is shown, so the
 * assertions after it see the whole summary. The test method then checks values copied from USER
 * and taps three entries. Each tap must start the expected activity, and the sign-in tap must pass
 * the sign state along.
 */
package zennobex.com.lmsc.fuc.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.NobilityActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PersonalSettingActivity;
import zennobex.com.lmsc.fuc.main.mine.model.signin.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTest {

    /**
     * Every value the test checks comes from this reply: id 42, nickname Ann, toDaySign 1, fans 7,
     * anchor "2" and lv "3".
     */
    static final String USER = "{\"status\":0,\"message\":\"ok\",\"data\":{\"user\":{\"id\":\"42\",\"nickname\":\"Ann\","
            + "\"header\":\"a.png\",\"anchor\":\"2\",\"headhunter\":\"1\",\"pretty_id\":\"\"},\"vip\":{\"name\":\"Gold\",\"icon\":\"v.png\"},"
            + "\"lv\":\"3\",\"toDaySign\":1,\"collection\":5,\"follow\":6,\"fans\":7}}";

    /**
     * The dispatcher is set before MainActivity is built, so any request the screen sends finds
     * its route.
     */
    private Activity openMineTab() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes().on("/api/user/info", USER));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.TabHost) main.findViewById(R.id.main_tab_host)).getTabWidget().getChildTabViewAt(3).performClick();
        // The null check covers the time before the tab's views are inflated. The text check
        // covers the time before the reply has been applied.
        waitUntil(() -> main.findViewById(R.id.tv_mine_user_name) != null
                && "Ann".contentEquals(((TextView) main.findViewById(R.id.tv_mine_user_name)).getText()));
        return main;
    }

    /**
     * Throws if the id is missing or is not a TextView. Either way the test fails loudly.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineHomeShowsTheUserSummaryAndOpensItsEntries() throws Exception {
        Activity main = openMineTab();
        assertEquals("42", text(main, R.id.tv_mine_user_number));
        // The assertions expect toDaySign 1 to read as signed in and anchor "2" to read as a
        // certified anchor.
        assertEquals("已签到", text(main, R.id.tv_mine_signin));
        assertEquals("7", text(main, R.id.tv_mine_fans_number));
        assertEquals("已认证主播", text(main, R.id.tv_anchor_status));
        assertEquals("3", text(main, R.id.tv_grade));

        // Clicks.click resets ButterKnife's debounce flag, so each of the three taps in a row is
        // taken.
        click(main.findViewById(R.id.tv_mine_signin));
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // started activity.
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // The default 0 tells a missing extra apart from the expected 1, which equals toDaySign in
        // USER.
        assertEquals(1, signIn.getIntExtra("content", 0));
        click(main.findViewById(R.id.iv_mine_setting_icon));
        assertEquals(PersonalSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.tv_mine_list_open_nobility)); // 开通贵族
        assertEquals(NobilityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
