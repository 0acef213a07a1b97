/*
 * Opens PartyDetailActivity with the exact Intent that PartyDetailActivity.start builds, then
 * checks what it shows and what it sends. open() answers the details request and waits until the
 * entrant's name is shown. One test votes while signed in and checks that the vote body carries
 * the stored phone number. The other test votes while signed out and expects LoginActivity with no
 * vote request.
 */
package zennobex.com.lmsc.fuc.main.activity.party_detail;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.MineModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An entrant's details, opened as the details screen opens it (PartyDetailActivity.start). */
public class PartyDetailActivityTest extends AppTest {

    /**
     * Each field maps to a checked view: vote "9" to the vote count, summary to tv_detail,
     * nickname to tv_name.
     */
    private static final String DETAIL = "{\"status\":0,\"message\":\"ok\",\"data\":{"
            + "\"activity\":{\"summary\":\"我的读书心得\",\"updated_at\":\"2026-03-01\",\"vote\":\"9\",\"photos\":[{\"url\":\"a.jpg\"}]},"
            + "\"user\":{\"nickname\":\"参赛者\",\"header\":\"h.jpg\",\"v\":\"0\"}}}";

    /**
     * A bare Activity calls start(), so the test uses the real Intent. The reply is queued before
     * setup() because onCreate sends the details request at once.
     */
    private Activity open() throws Exception {
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        PartyDetailActivity.start(details, "5", "2", 1);
        reply(DETAIL);
        final Activity activity = Robolectric.buildActivity(PartyDetailActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        RecordedRequest load = request();
        assertEquals("/api/activity_enter/details", load.getRequestUrl().encodedPath());
        // The start arguments "5" and "2" become activity_id and enter_user_id in the details
        // body.
        assertEquals("activity_id=5&enter_user_id=2", load.getBody().readUtf8());
        final TextView name = activity.findViewById(R.id.tv_name);
        waitUntil(() -> "参赛者".equals(name.getText().toString()));
        return activity;
    }

    @Test
    public void entrantDetailsShowAndTakeAVote() throws Exception {
        signIn("1");
        // The mobi stored in the current user info is the value the vote body sends as mobi.
        MowApplication.getDataManager().mSharedPreferenceUtil.setCurrentUserInfo(
                new Gson().fromJson("{\"data\":{\"user\":{\"mobi\":\"13800000000\"}}}", MineModel.class));
        Activity activity = open();
        assertEquals("9票", ((TextView) activity.findViewById(R.id.v_enter_num)).getText().toString());
        // With start's last argument 1, the level reads as second place.
        assertEquals("目前位列:第2名", ((TextView) activity.findViewById(R.id.v_level)).getText().toString());
        assertEquals("我的读书心得", ((TextView) activity.findViewById(R.id.tv_detail)).getText().toString());

        // Two replies are queued in order: the first answers the vote, the second answers the
        // request that follows it.
        reply("{\"status\":0,\"message\":\"ok\"}");
        reply(DETAIL);
        activity.findViewById(R.id.support).performClick();
        RecordedRequest vote = request();
        assertEquals("/api/activity/vote", vote.getRequestUrl().encodedPath());
        assertEquals("activity_id=5&vote_user_id=2&mobi=13800000000", vote.getBody().readUtf8());
        waitUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void votingSignedOutOpensTheLoginAndSendsNothing() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.support).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets butterknife's tap debounce end
        assertEquals("zennobex.com.lmsc.fuc.login_register.login.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The single request is the details load from open(); the tap sent no vote.
        assertEquals(1, server.getRequestCount());
    }
}
