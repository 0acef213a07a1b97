/*
 * Checks SendRedActivity's form on its own. The @Before launches it with room_id 12 and waits
 * until the wallet reply's gold 250 fills v_yue, so every test starts after the balance has
 * loaded. fill() types both fields and taps send; the tests then read the latest toast and the
 * recorded requests to see whether the form sent anything and whether it closed.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The red-packet form's checks and its error reply (the send itself: LivePlayerActivityTest). */
public class SendRedActivityTest extends LiveRoom {

    private SendRedActivity activity;

    @Before
    public void open() throws Exception {
        replies.put("/api/user/wallet", "{\"status\":0,\"data\":{\"gold\":\"250\",\"point\":\"10\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedActivity.class);
        intent.putExtra("room_id", "12");
        activity = shown(SendRedActivity.class, intent);
        waitUntil(() -> "250".equals(((TextView) activity.findViewById(R.id.v_yue)).getText().toString()));
    }

    private void fill(String amount, String num) {
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        ((EditText) activity.findViewById(R.id.num)).setText(num);
        // tap() idles the main looper, so click debouncing clears and two fill calls in one test
        // each register.
        tap(activity.findViewById(R.id.send));
    }

    @Test
    public void emptyFieldsAreRefused() {
        fill("", "3");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // A count of a single space is refused like an empty field.
        fill("10", " ");
        assertEquals("请输入红包数量", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the server.
        assertNull(sent("/api/user/bag/add"));
    }

    @Test
    public void refusedSendKeepsTheForm() throws Exception {
        // A status of 1 is an error reply; its message is what the form toasts.
        replies.put("/api/user/bag/add", "{\"status\":1,\"message\":\"余额不足\",\"data\":null}");
        fill("10", "3");
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("amount=10&num=3&room_id=12", sent("/api/user/bag/add").getBody().readUtf8());
        // An error reply leaves the form open so it can be corrected.
        assertFalse(activity.isFinishing());
    }
}
