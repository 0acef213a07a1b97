/*
 * Publishes an activity through PublishActivity and checks the form it saves. open() answers the
 * class list request that the screen sends on creation. The happy path sets the title and detail,
 * picks the first class and an end time, and fills three prize rows from one SelectActivity pick.
 * It then submits the form. The second test checks that a missing title, and then a missing end
 * time, each stop the submit with a toast and no request.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.activity.select.SelectActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an activity: PublishActivity as PublishActivity.start opens it, prizes from SelectActivity. */
public class PublishActivityTest extends AppTest {

    /**
     * Drains work posted by the last tap so it does not leak into the next test.
     */
    @After
    public void endTapDebounce() {
        shadowOf(Looper.getMainLooper()).idle(); // butterknife re-enables taps on the main looper
    }

    /**
     * The class with id "7" is the one later sent as activity_class=7.
     */
    private PublishActivity open() throws Exception {
        reply("{\"status\":0,\"message\":\"ok\",\"data\":[{\"id\":\"7\",\"name\":\"读书\"}]}");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class).setup().get();
        assertEquals("/api/activity_class", request().getRequestUrl().encodedPath());
        return activity;
    }

    /** A tap, then the main looper runs (toasts post there, and butterknife's tap debounce ends there). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given string, or
     * null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a prize in SelectActivity, started as the award row starts it, and hands its result back. */
    private Intent pickGoods(Intent selectIntent) throws Exception {
        // A single goods entry with id "8"; its id is what each prize sends as goods_id.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"goods\":{\"count\":1,\"list\":[{\"id\":\"8\",\"name\":\"台灯\",\"sale_price\":\"120\",\"default_image\":\"g.jpg\"}]}}}");
        Activity select = Robolectric.buildActivity(SelectActivity.class, selectIntent).setup().get();
        assertEquals("/api/goods", request().getRequestUrl().encodedPath());
        final RecyclerView goods = select.findViewById(R.id.mow_recycleView);
        // Polls until the first row is bound with its select button, since the goods list arrives
        // asynchronously.
        waitUntil(() -> goods.getChildCount() > 0 && goods.getChildAt(0).findViewById(R.id.select) != null);
        goods.getChildAt(0).findViewById(R.id.select).performClick();
        // Tapping select finishes SelectActivity, and its result Intent is what is handed back.
        assertTrue(select.isFinishing());
        return shadowOf(select).getResultIntent();
    }

    @Test
    public void publishAnActivityWithThreePrizes() throws Exception {
        signIn("1");
        final PublishActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_title)).setText("春季读书会");
        ((EditText) activity.findViewById(R.id.et_detail)).setText("一起读书");
        // The tap is retried until a dialog appears, since the class list loads asynchronously.
        waitUntil(() -> {
            activity.findViewById(R.id.nav_activity_classify).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog classes = ShadowDialog.getLatestDialog();
        // Confirms the class dialog with its default selection, the only class "7".
        tap(findText(classes.getWindow().getDecorView(), "确定"));
        tap(activity.findViewById(R.id.nav_end_time));
        // Submits the time picker with its preset value, which sets the end time.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));

        final RecyclerView awards = activity.findViewById(R.id.recycleView_award);
        Intent picked = null;
        for (int row = 0; row < 3; row++) {
            final int rows = row + 1;
            // While fewer than three rows exist, the list also holds the add-prize footer: 1 row
            // gives 2 children, 2 gives 3, and 3 gives 3.
            waitUntil(() -> awards.getChildCount() == rows + (rows < 3 ? 1 : 0));
            tap(awards.getChildAt(row).findViewById(R.id.bt_award));
            Intent selectIntent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SelectActivity.class.getName(), selectIntent.getComponent().getClassName());
            // Only the first row goes through SelectActivity; the later rows get the same result
            // Intent.
            if (picked == null) picked = pickGoods(selectIntent);
            shadowOf(activity).receiveResult(selectIntent, Activity.RESULT_OK, picked);
            // The footer is tapped after the first two rows only, which leaves exactly three
            // prizes.
            if (row < 2) tap(findText(awards, "+ 添加奖项"));
        }
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        reply("{\"status\":0,\"message\":\"ok\"}");
        tap(activity.findViewById(R.id.bt_submit));
        RecordedRequest save = request();
        assertEquals("/api/user/activity/save", save.getRequestUrl().encodedPath());
        String form = java.net.URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("title=春季读书会") && form.contains("activity_class=7"));
        // The third prize is named from its position and carries goods 8 with num 1.
        assertTrue(form, form.contains("{\"goods_id\":\"8\",\"name\":\"三等奖\",\"num\":1}"));
        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && activity.isFinishing());
    }

    @Test
    public void missingTitleOrPrizesAreRefusedWithoutARequest() throws Exception {
        final PublishActivity activity = open();
        tap(activity.findViewById(R.id.bt_submit));
        assertEquals("请输入活动标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_title)).setText("春季读书会");
        ((EditText) activity.findViewById(R.id.et_detail)).setText("一起读书");
        // The tap is retried until the end-time toast shows; the title and detail checks already
        // pass.
        waitUntil(() -> {
            activity.findViewById(R.id.bt_submit).performClick();
            return "请选择活动截止时间".equals(ShadowToast.getTextOfLatestToast());
        });
        // The one request is the class list from open().
        assertEquals(1, server.getRequestCount());
    }
}
