/*
 * Checks the PPT picker used for a live. It asks for resources with type 0 and lists the reply's
 * one page. Tapping that page returns it as the "ppt" extra with RESULT_OK.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.selectppt;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class SelectPPTActivityTest extends AppTest {

    @Test
    public void selectAPptForTheLive() throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"4\",\"name\":\"Slide one\",\"content\":\"p.png\",\"other\":\"\"}]}}");
        Activity activity = Robolectric.buildActivity(SelectPPTActivity.class).setup().get();
        // The first recorded request is the list query, and it carries type 0.
        assertEquals("0", request().getRequestUrl().queryParameter("type"));
        waitUntil(() -> texts(activity).contains("Slide one"));

        RecyclerView list = activity.findViewById(zennobex.com.lmsc.R.id.mow_recycleView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The result is read back as the music list's entry type, so the picked page's parcel must
        // be of that class.
        MusicModel.DataEntity.ListEntity ppt = shadowOf(activity).getResultIntent().getParcelableExtra("ppt");
        assertEquals("4", ppt.getId());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
