/*
 * Drives the security-question screen under Robolectric. On open, the screen fetches a question
 * catalogue from the mock server, and the tests pick questions through dialog pickers and submit
 * the answers. One test checks the submitted form, which maps each question id to its answer, and
 * that MainActivity opens next. Another checks that saved answers in the catalogue reply fill the
 * slots. A third checks that a failed catalogue shows the server's message.
 */
package zennobex.com.lmsc.fuc.login_register.security;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SecurityActivityTest extends AppTest {

    /** A tap, then the main looper runs (ButterKnife's click debouncing re-enables clicks through it). */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A catalogue reply with three questions, ids 1 to 3, and an empty security field, so no
     * answers are saved.
     */
    private static final String QUESTIONS = "{\"status\":0,\"message\":\"ok\",\"data\":{\"security\":\"\",\"question\":["
            + "{\"id\":\"1\",\"title\":\"Q one\"},{\"id\":\"2\",\"title\":\"Q two\"},{\"id\":\"3\",\"title\":\"Q three\"}]}}";

    /**
     * Opening the screen must send the catalogue request first; open asserts its path before the
     * test goes on.
     */
    private Activity open() throws Exception {
        Activity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals("/api/security_question", request().getPath());
        return activity;
    }

    /** Opens a question slot's picker and confirms its first choice. */
    private static void pickFirst(Activity activity, int slot) {
        // The tap opens the slot's picker dialog; the button titled 确定 in the latest dialog
        // confirms the choice that is selected first.
        tap(activity.findViewById(slot));
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    @Test
    public void chooseThreeQuestionsAndAnswer() throws Exception {
        reply(QUESTIONS);
        // Replies are served in order: the catalogue for the open, then the success reply for the
        // submit.
        reply("{\"status\":0,\"message\":\"ok\"}");
        Activity activity = open();
        TextView q1 = activity.findViewById(R.id.tv_question_1), q3 = activity.findViewById(R.id.tv_question_3);
        waitUntil(() -> { // the picker offers nothing until the catalogue has arrived
            pickFirst(activity, R.id.ll_q1);
            return q1.getText().length() > 0;
        });
        // Slot 1 already holds Q one, and the assertion below expects slot 3's first choice to be
        // Q three, so each picker offers only questions not yet chosen.
        pickFirst(activity, R.id.ll_q2);
        pickFirst(activity, R.id.ll_q3);
        assertEquals("Q three", q3.getText().toString());
        ((TextView) activity.findViewById(R.id.et_answer_1)).setText("a");
        ((TextView) activity.findViewById(R.id.et_answer_2)).setText("b");
        ((TextView) activity.findViewById(R.id.et_answer_3)).setText("c");
        tap(activity.findViewById(R.id.bt_submit));

        RecordedRequest set = request();
        assertEquals("/api/security_question/query", set.getPath());
        String form = java.net.URLDecoder.decode(set.getBody().readUtf8(), "UTF-8");
        // The answers are sent as a JSON object from question id to answer text, as the decoded
        // body shows.
        assertEquals("security_question={\"1\":\"a\",\"2\":\"b\",\"3\":\"c\"}", form);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedAnswersFillTheSlots() throws Exception {
        // no answer saved for question 2: the answers after it still fill the next slots
        reply(QUESTIONS.replace("\"security\":\"\"", "\"security\":\"{\\\"1\\\":\\\"x\\\",\\\"3\\\":\\\"z\\\"}\""));
        Activity activity = open();
        TextView answer2 = activity.findViewById(R.id.et_answer_2);
        waitUntil(() -> "z".equals(answer2.getText().toString()));
        // Slot 2 holds question 3 because the saved answers fill the slots in order, skipping
        // question 2.
        assertEquals("Q three", ((TextView) activity.findViewById(R.id.tv_question_2)).getText().toString());
    }

    @Test
    public void failedCatalogueShowsItsMessage() throws Exception {
        // A status of 1 fails the catalogue, and its message becomes the toast.
        reply("{\"status\":1,\"message\":\"服务繁忙\"}");
        open();
        waitUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }
}
