/*
 * Opens VodPlayerActivity with only a play_url extra and checks both outcomes: a real address
 * plays, hides the spinner and closes when the root view is tapped, while a null address shows a
 * toast and finishes at once.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Watching a recording: VodPlayerActivity as the lecturer page's video tap opens it. */
public class VodPlayerActivityTest extends AppTest {

    private VodPlayerActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayerActivity.class);
        intent.putExtra("play_url", url);
        // The controller is not kept; each test uses only the activity returned.
        ActivityController<VodPlayerActivity> c = Robolectric.buildActivity(VodPlayerActivity.class, intent).setup();
        return c.get();
    }

    @Test
    public void watchRecording() throws Exception {
        VodPlayerActivity activity = open("http://video.example/intro.mp4");
        View progress = activity.findViewById(R.id.progressBar);
        // the player reports that playback began: the spinner goes; a tap closes the video
        waitUntil(() -> progress.getVisibility() == View.GONE);
        activity.findViewById(R.id.root_view).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noVideoAddress() {
        // With a null address the toast and finish happen during setup(), so no waiting is needed.
        VodPlayerActivity activity = open(null);
        assertEquals("视频地址为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
