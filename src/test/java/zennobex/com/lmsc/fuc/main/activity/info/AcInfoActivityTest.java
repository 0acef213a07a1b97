/*
 * Opens AcInfoActivity with the "id" extra 5 and serves a details reply whose single entrant's
 * user id is chosen per test. Combined with signIn, this decides whether the current user has
 * already joined. The tests check the details request, and the screens its buttons and entry rows
 * start: join, ranking, sponsors, party detail, sign-in and pay. They also check the sponsor
 * amount popup, the canvass share popup when the activity has no photos, and the search request
 * that replaces the entry list.
 */
package zennobex.com.lmsc.fuc.main.activity.info;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.activity.join.JoinActivity;
import zennobex.com.lmsc.fuc.main.activity.party_detail.PartyDetailActivity;
import zennobex.com.lmsc.fuc.main.activity.rankinglist.RankingListActivity;
import zennobex.com.lmsc.fuc.main.activity.sponsorlist.SponsorListActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity details screen, opened as the lists open it: AcInfoActivity with the "id" extra. */
public class AcInfoActivityTest extends AppTest {

    /**
     * Builds a details reply for activity 5 with one prize, one sponsor and one entrant whose
     * user_id is the argument, so a signed-in user with the same id counts as already entered.
     */
    static String details(String entrantUserId) {
        return "{\"status\":0,\"message\":\"ok\",\"data\":{\"vote_count\":9,\"enter_count\":1,"
                + "\"info\":{\"id\":\"5\",\"user_id\":\"3\",\"title\":\"春季读书会\",\"rule\":\"每人一票\",\"details\":\"一起读书\","
                + "\"user_name\":\"主办人\",\"time_end\":\"4102444800\",\"total\":120,\"views\":\"77\",\"photos\":[\"p.jpg\"],"
                + "\"prize\":[{\"goods_id\":\"8\",\"name\":\"一等奖\",\"goods_name\":\"台灯\",\"num\":\"1\",\"default_image\":\"g.jpg\",\"sale_price\":\"120\"}]},"
                + "\"support\":[{\"user_id\":\"4\",\"nickname\":\"赞助人\",\"header\":\"h.jpg\",\"money\":\"50\"}],"
                + "\"enter_list\":[{\"id\":\"21\",\"user_id\":\"" + entrantUserId + "\",\"header\":\"e.jpg\",\"nickname\":\"参赛者\",\"vote\":\"9\",\"photos\":[]}]}}";
    }

    /**
     * Serves the details reply, opens the screen and checks the request's path, id 5 and cur_page
     * 1, then waits for the title so later clicks see the loaded data.
     */
    private AcInfoActivity open(String entrantUserId) throws Exception {
        reply(details(entrantUserId));
        Intent intent = new Intent().putExtra("id", "5");
        final AcInfoActivity activity = Robolectric.buildActivity(AcInfoActivity.class, intent).setup().get();
        okhttp3.HttpUrl url = request().getRequestUrl();
        assertEquals("/api/activity/details", url.encodedPath());
        assertEquals("5", url.queryParameter("id"));
        assertEquals("1", url.queryParameter("cur_page"));
        final TextView title = activity.findViewById(R.id.v_title);
        waitUntil(() -> "春季读书会".equals(title.getText().toString()));
        return activity;
    }

    /**
     * Clicks the view and consumes the started intent; it fails if nothing was started.
     */
    private static String clickAndNext(AcInfoActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void detailsShowAndLeadToJoinRankingAndSponsors() throws Exception {
        signIn("1");
        // Signed in as 1 while the entrant is 2, so the user has not joined and partake opens
        // JoinActivity.
        AcInfoActivity activity = open("2");
        assertEquals("台灯", ((TextView) activity.findViewById(R.id.v_prize_title1)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.v_enter_count)).getText().toString());
        assertEquals(JoinActivity.class.getName(), clickAndNext(activity, R.id.v_partake));
        assertEquals(RankingListActivity.class.getName(), clickAndNext(activity, R.id.list));
        assertEquals(SponsorListActivity.class.getName(), clickAndNext(activity, R.id.more));

        RecyclerView entries = activity.findViewById(R.id.mow_recycleView);
        // The entry list must be measured and laid out before its first row exists to be clicked.
        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 2000);
        entries.getChildAt(0).performClick();
        Intent party = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartyDetailActivity.class.getName(), party.getComponent().getClassName());
        // The entry row passes the entrant's user id, 2, as the "userId" extra.
        assertEquals("2", party.getStringExtra("userId"));
    }

    @Test
    public void canvassingInAnActivityWithoutPhotosOpensTheShare() throws Exception {
        signIn("1");
        // The photos list is emptied so that canvassing takes the share-popup path.
        reply(details("2").replace("\"photos\":[\"p.jpg\"]", "\"photos\":[]"));
        AcInfoActivity activity = Robolectric.buildActivity(AcInfoActivity.class, new Intent().putExtra("id", "5")).setup().get();
        request();
        waitUntil(() -> "春季读书会".equals(((TextView) activity.findViewById(R.id.v_title)).getText().toString()));
        RecyclerView entries = activity.findViewById(R.id.mow_recycleView);
        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 2000);
        // The canvass button inside the first entry row, not the row itself, is tapped.
        entries.getChildAt(0).findViewById(R.id.v_canvass).performClick();
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void joiningTwiceIsRefused() throws Exception {
        // Signed in as 2, the same id as the entrant, so partake counts as a second entry: a toast
        // and no new screen.
        signIn("2");
        AcInfoActivity activity = open("2");
        activity.findViewById(R.id.v_partake).performClick();
        assertEquals("您已参与过该活动，请勿重复", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedOutTapsOpenTheLogin() throws Exception {
        AcInfoActivity activity = open("2");
        // With no sign-in, partake starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), clickAndNext(activity, R.id.v_partake));
    }

    @Test
    public void sponsorPopupNeedsAnAmountThenOpensPay() throws Exception {
        signIn("1");
        AcInfoActivity activity = open("2");
        activity.findViewById(R.id.v_sponsor).performClick();
        PopupWindow popup = activity.getMPayPopup();
        View button = popup.getContentView().findViewById(R.id.button);
        // An empty amount is refused with a toast before any pay screen opens.
        button.performClick();
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.getContentView().findViewById(R.id.editText)).setText(" 30 ");
        button.performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets type 1, the activity id 5 and the amount trimmed from " 30 " to
        // "30".
        assertEquals(1, pay.getIntExtra("type", 0));
        assertEquals("5", pay.getStringExtra("activity_id"));
        assertEquals("30", pay.getStringExtra("money"));
    }

    @Test
    public void searchReplacesTheEntries() throws Exception {
        AcInfoActivity activity = open("2");
        // The search reply is set up only after open has taken the details request, so the two
        // replies are not mixed up.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"enter_count\":0,\"enter_list\":[]}}");
        ((EditText) activity.findViewById(R.id.v_keyword)).setText(" 小李 ");
        activity.findViewById(R.id.v_search).performClick();
        RecordedRequest search = request();
        assertEquals("/api/activity/search", search.getRequestUrl().encodedPath());
        assertEquals("5", search.getRequestUrl().queryParameter("id"));
        // The keyword is sent trimmed, as 小李 without the spaces.
        assertEquals("小李", search.getRequestUrl().queryParameter("keyword"));
        // The empty search reply replaces the entrant list in the adapter.
        waitUntil(() -> activity.getMEnterAdapter().getData().isEmpty());
    }
}
