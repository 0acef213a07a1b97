/*
 * Tests the lecturer's all-audio and all-lives lists, including paging. page(items, count) builds
 * a reply holding items copies of one free audio, with count as the server's total. reply() queues
 * such replies in order and request() reads recorded requests in order, so the paging tests drain
 * earlier requests before they check cur_page. Paging is driven either by calling
 * onLoadMoreRequested directly or by laying the list out tall enough to reach its end.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AllMediaActivityTest extends AppTest {

    private static final String AUDIO = "{\"id\":\"101\",\"title\":\"First audio\",\"price\":\"0\"}";

    /**
     * Example: page(20, 21) lists 20 audios and reports 21 in all, which leaves one for page 2.
     */
    private static String page(int items, int count) {
        StringBuilder list = new StringBuilder(AUDIO);
        // Starts at 1 because the builder already holds the first copy.
        for (int i = 1; i < items; i++) list.append(",").append(AUDIO);
        return "{\"status\":0,\"message\":\"ok\",\"data\":{\"album\":{\"count\":" + count + ",\"list\":[" + list + "]}}}";
    }

    /** Opens a lecturer's list screen as the lecturer page does (seller_uid 5). */
    private static <T extends Activity> T open(Class<T> screen) {
        signIn("7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("seller_uid", "5");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void allAudioPlaysAFreeAudio() throws Exception {
        reply(page(1, 1));
        AllMediaActivity activity = open(AllMediaActivity.class);
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        waitUntil(() -> list.getChildCount() == 1);
        // The total 1 from the reply shows as 共有1个音频.
        assertEquals("共有1个音频", text(activity, R.id.res_count));
        list.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        // The first row starts the player at position 0.
        assertEquals(0, play.getIntExtra("position", -1));
    }

    @Test
    public void allAudioLoadsTheNextPage() throws Exception {
        reply(page(20, 21));
        AllMediaActivity activity = open(AllMediaActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.mow_recycleView)).getAdapter();
        waitUntil(() -> adapter.getData().size() == 20);
        // Queued before the call so that the second page's request gets this one-item reply: 20 +
        // 1 = 21 rows.
        reply(page(1, 21));
        // the list reached its end: the adapter asks for more
        activity.onLoadMoreRequested();
        waitUntil(() -> adapter.getData().size() == 21);
        // Skips the first page's request so the next one read is the second page's.
        request();
        assertEquals("2", request().getRequestUrl().queryParameter("cur_page"));
    }

    @Test
    public void aFullNextPageLeavesMoreToLoad() throws Exception {
        // A total of 60 at 20 per page: after two pages 40 of 60 are loaded, so the list still has
        // more to load.
        reply(page(20, 60));
        AllMediaActivity activity = open(AllMediaActivity.class);
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 20);
        reply(page(20, 60));
        activity.onLoadMoreRequested();
        waitUntil(() -> adapter.getData().size() == 40);
        reply(page(20, 60));
        // the user scrolls to the end of the 40 rows: the list asks for the third page
        list.measure(0, 0);
        list.layout(0, 0, 1080, 40000);
        // Three requests for pages 1, 2 and 3; the first two are drained so the third's cur_page
        // can be read.
        waitUntil(() -> server.getRequestCount() == 3);
        request();
        request();
        assertEquals("3", request().getRequestUrl().queryParameter("cur_page"));
    }

    @Test
    public void allLivesCountsThem() throws Exception {
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"live\":{\"count\":1,\"list\":[{\"title\":\"Live one\",\"price\":\"0\"}]}}}");
        // AllAudioActivity reads the live object of the reply and shows its total as 共有1个直播预告 in
        // R.id.count.
        AllAudioActivity activity = open(AllAudioActivity.class);
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.mow_recycleView)).getChildCount() == 1);
        assertEquals("共有1个直播预告", text(activity, R.id.count));
    }
}
