/*
 * Tests an audio's comment list and a single comment's detail page with its replies. Requests are
 * answered in the order the bodies were queued with reply(), so each test queues the page load
 * first, then the post or like, then any reload. Comments are written in a popup whose input and
 * send button send() drives. The body is form-encoded with audio_id, comment and pid, where pid is
 * empty for a top-level comment and the parent's id for a reply.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentsActivityTest extends AppTest {

    private static final String OK = "{\"status\":0,\"message\":\"ok\"}";
    /**
     * One comment, id 31 by Ann, with 5 likes and not yet liked by the user, carrying one reply by
     * Bob.
     */
    private static final String PAGE = "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"31\",\"header\":\"/h.png\","
            + "\"nickname\":\"Ann\",\"comment\":\"Great talk\",\"created_at\":\"2020-01-01\",\"likes\":\"5\",\"has_likes\":0,"
            + "\"reply\":{\"count\":1,\"list\":[{\"nickname\":\"Bob\",\"comment\":\"Agreed\"}]}}]}}";

    /** Opens the comments of audio 101 as the player does. */
    private CommentsActivity openComments(String page) throws Exception {
        // Signs in as 7 and queues the page body before the activity is built, so its first load
        // is answered.
        signIn("7");
        reply(page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("id", "101");
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        // The first request is the page load for audio 101, page 1.
        RecordedRequest load = request();
        assertEquals("101", load.getRequestUrl().queryParameter("audio_id"));
        assertEquals("1", load.getRequestUrl().queryParameter("cur_page"));
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.mow_recycleView);
    }

    /** Taps a view and lets the main looper run (the bound clicks ignore a second tap until then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the comment popup that is showing and sends it. */
    private static void send(String text) {
        // Uses the most recently shown popup, so it must follow the tap that opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.input)).setText(text);
        popup.getContentView().findViewById(R.id.send).performClick();
    }

    @Test
    public void readAndPostComments() throws Exception {
        CommentsActivity activity = openComments(PAGE);
        // One row for the one comment.
        waitUntil(() -> list(activity).getChildCount() == 1);
        View row = list(activity).getChildAt(0);
        assertEquals("Great talk", ((TextView) row.findViewById(R.id.content)).getText().toString());

        // Queued in the order of the coming calls: the post, then the reload.
        reply(OK);
        reply(PAGE);
        // a reply begun and given up leaves the bar's comment top-level
        tap(row.findViewById(R.id.reply));
        // Dismissing the reply popup must clear the reply target; if it did not, the bar's comment
        // would go out with pid=31.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tap(activity.findViewById(R.id.comment));
        send("Nice");
        String body = request().getBody().readUtf8();
        // endsWith("pid=") checks that the parent id is empty and comes last in the body.
        assertTrue(body, body.contains("audio_id=101") && body.contains("comment=Nice") && body.endsWith("pid="));
        // the list is read again 200 ms after the comment is in
        waitUntil(() -> {
            // The reload is posted 200 ms later, so the looper's clock moves 200 ms per poll; a
            // count of 3 means load, post and reload.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return server.getRequestCount() == 3;
        });
        assertEquals("/api/user/album_audio_comment", request().getRequestUrl().encodedPath());
    }

    @Test
    public void replyToAndLikeAComment() throws Exception {
        CommentsActivity activity = openComments(PAGE);
        waitUntil(() -> list(activity).getChildCount() == 1);
        View row = list(activity).getChildAt(0);
        reply(OK);
        row.findViewById(R.id.praise).performClick();
        // The like body starts with cid=31; dropping the name and taking the first field leaves
        // the comment id.
        assertEquals("31", request().getBody().readUtf8().replace("cid=", "").split("&")[0]);

        reply(OK);
        // The row's reply button makes the next send a reply, with pid set to the comment's id,
        // 31.
        row.findViewById(R.id.reply).performClick();
        send("Thanks");
        assertTrue(request().getBody().readUtf8().contains("pid=31"));

        // Tapping the row itself opens the detail screen with the comment id and audio id.
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("id"));
        assertEquals("101", detail.getStringExtra("audio_id"));
    }

    @Test
    public void noCommentsShowsTheEmptyView() throws Exception {
        CommentsActivity activity = openComments("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":0,\"list\":[]}}");
        // An empty list still has one child: the row holding the empty view.
        waitUntil(() -> list(activity).getChildCount() == 1);
        assertNotNull(list(activity).getChildAt(0).findViewById(R.id.tv_view_pager_no_data_content));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        CommentsActivity activity = openComments(PAGE);
        tap(activity.findViewById(R.id.comment));
        // Spaces only count as empty: the toast shows and the count stays at the one page load.
        send("   ");
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void readAndReplyToACommentsReplies() throws Exception {
        signIn("7");
        // Details of comment 31, already liked, with one reply.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"id\":\"31\",\"nickname\":\"Ann\",\"comment\":\"Great talk\",\"likes\":\"5\",\"has_likes\":1,"
                + "\"reply\":{\"count\":1,\"list\":[{\"id\":\"40\",\"nickname\":\"Bob\",\"comment\":\"Agreed\"}]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class).putExtra("id", "31").putExtra("audio_id", "101");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        RecordedRequest load = request();
        // The detail load asks by cid and audio_id.
        assertEquals("31", load.getRequestUrl().queryParameter("cid"));
        assertEquals("101", load.getRequestUrl().queryParameter("audio_id"));
        // The reply count label carries the reply list's count, 1.
        waitUntil(() -> "全部回复 (1)".equals(((TextView) activity.findViewById(R.id.reply_number)).getText().toString()));
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recycleView)).getChildCount() == 1);

        reply(OK);
        tap(activity.findViewById(R.id.comment));
        // On this screen both the bar's comment button and the reply button post with pid 31, the
        // comment shown.
        send("Me too");
        String body = request().getBody().readUtf8();
        assertTrue(body, body.contains("audio_id=101") && body.contains("pid=31"));
        reply(OK);
        tap(activity.findViewById(R.id.reply));
        send("Same here");
        assertTrue(request().getBody().readUtf8().contains("pid=31"));
    }

    @Test
    public void commentOnACommentWhoseDetailsFailedToLoad() throws Exception {
        signIn("7");
        // A status 1 reply to the detail load: its message is toasted, yet the id from the intent
        // still serves as pid for a new comment.
        reply("{\"status\":1,\"message\":\"评论不存在\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class).putExtra("id", "31").putExtra("audio_id", "101");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        request();
        waitUntil(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        reply(OK);
        tap(activity.findViewById(R.id.comment));
        send("Me too");
        assertTrue(request().getBody().readUtf8().contains("pid=31"));
    }

    @Test
    public void errorReplyShowsItsMessage() throws Exception {
        openComments("{\"status\":1,\"message\":\"音频不存在\"}");
        // Status 1 on the page load toasts the server's message.
        waitUntil(() -> "音频不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
