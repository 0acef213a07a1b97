/*
 * Checks SponsorListActivity for activity "5": its sponsor rank request and the shown sponsor row.
 * It then checks the sponsor popup. An empty amount gives a toast, and an amount of 30 opens
 * PayActivity with the activity id and the amount as extras. The main looper is idled after the
 * test so the tap debounce ends.
 */
package zennobex.com.lmsc.fuc.main.activity.sponsorlist;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The sponsor list and sponsoring: SponsorListActivity with the "id" extra, as the details screen opens it. */
public class SponsorListActivityTest extends AppTest {

    @After
    public void endTapDebounce() {
        shadowOf(Looper.getMainLooper()).idle(); // butterknife re-enables taps on the main looper
    }

    @Test
    public void sponsorsShowAndSponsoringOpensPayWithTheAmount() throws Exception {
        // The reply is queued before setup() because the rank request is sent while the activity
        // is created.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"nickname\":\"赞助人\",\"header\":\"h.jpg\",\"money\":\"50\"}]}}");
        SponsorListActivity activity = Robolectric.buildActivity(SponsorListActivity.class,
                new Intent().putExtra("id", "5")).setup().get();
        HttpUrl url = request().getRequestUrl();
        assertEquals("/api/support/rank", url.encodedPath());
        assertEquals("5", url.queryParameter("activity_id"));
        final RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("赞助人", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The money value "50" is shown after a one-character currency prefix.
        assertEquals("\uffe550", ((TextView) list.getChildAt(0).findViewById(R.id.money)).getText().toString());

        activity.findViewById(R.id.bt_sponsor).performClick();
        // The sponsor button opens a PopupWindow, which is read through the application shadow.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View pay = popup.getContentView().findViewById(R.id.button);
        pay.performClick();
        // Pay with an empty amount only toasts; no activity is started.
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.getContentView().findViewById(R.id.editText)).setText("30");
        pay.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("activity_id"));
        // The typed amount is passed as the string "30", together with activity_id "5".
        assertEquals("30", next.getStringExtra("money"));
    }
}
