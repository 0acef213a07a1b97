/*
 * Opens the live screen with an anchor reply routed by path. It checks the work and album counts
 * and the join line built from updated_at. It then clicks the album entry and the start-live entry
 * and checks which screen each one starts.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Routes;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum.MyAlbumActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive.PrepareLiveActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;

public class MyLiveActivityTest extends AppTest {

    @Test
    public void myLiveShowsTheAnchorAndOpensItsTools() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes().on("/api/user/live", "{\"status\":0,\"message\":\"ok\",\"data\":{\"anchor\":"
                + "{\"name\":\"Ann\",\"header\":\"a.png\",\"updated_at\":\"2026-01-02\"},\"album\":4,\"work\":9}}"));
        Activity activity = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        // work 9 fills the opus count and album 4 fills the album count; waiting on one of them
        // lets the load finish before the others are read.
        waitUntil(() -> "9".contentEquals(((TextView) activity.findViewById(R.id.tv_opus_number)).getText()));
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_album_number)).getText().toString());
        // The join text is updated_at with a join suffix appended.
        assertEquals("2026-01-02加入", ((TextView) activity.findViewById(R.id.tv_time_join)).getText().toString());

        click(activity.findViewById(R.id.rl_mine_album));
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.rl_start_live));
        // Each getNextStartedActivity call takes the next started intent, so the two clicks and
        // the two checks must stay in the same order.
        assertEquals(PrepareLiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
