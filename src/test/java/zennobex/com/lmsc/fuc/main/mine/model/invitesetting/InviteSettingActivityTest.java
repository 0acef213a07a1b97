/*
 * Opens the invite settings screen from a user-info reply into which the inviter nickname is
 * spliced raw, then checks two cases. With a named inviter, the row shows the name and is
 * disabled, and tapping the code copies it to the clipboard. With a JSON null inviter, the row
 * offers binding and stays enabled. Both cases use open, which returns only once the invite code
 * is on screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.invitesetting;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InviteSettingActivityTest extends AppTest {

    /**
     * The inviter is inserted unquoted into the JSON, so callers pass either a quoted string or
     * the literal null.
     */
    private Activity open(String inviter) throws Exception {
        signIn("42");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"user\":{\"id\":\"42\",\"invite_code\":\"AB12\",\"invite_user_nickname\":" + inviter + "}}}");
        Activity activity = Robolectric.buildActivity(InviteSettingActivity.class).setup().get();
        assertEquals("/api/user/info", request().getRequestUrl().encodedPath());
        waitUntil(() -> "AB12".contentEquals(((TextView) activity.findViewById(R.id.tv_invitationCode)).getText()));
        return activity;
    }

    @Test
    public void inviteSettingsShowAndCopyTheCode() throws Exception {
        Activity activity = open("\"Bob\"");
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.tv_inviter)).getText().toString());
        assertFalse(activity.findViewById(R.id.rl_inviter).isEnabled());
        click(activity.findViewById(R.id.rl_invitationCode));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must hold the code exactly as it is shown on screen.
        assertEquals("AB12", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noInviterOffersToBindOne() throws Exception {
        Activity activity = open("null");
        // A null inviter gives the bind prompt as the row text in place of a name.
        assertEquals("绑定邀请人", ((TextView) activity.findViewById(R.id.tv_inviter)).getText().toString());
        assertTrue(activity.findViewById(R.id.rl_inviter).isEnabled());
    }
}
