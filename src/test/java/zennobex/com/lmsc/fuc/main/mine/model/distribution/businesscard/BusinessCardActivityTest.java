/*
 * Checks the business card screen. It must request /api/user/info and show the user's name, id,
 * fan count and invite code, and it must set a QR image. Unchecking cb_isCode must mask the code
 * as "****".
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.businesscard;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class BusinessCardActivityTest extends AppTest {

    @Test
    public void cardShowsUserQrCodeAndMaskableInviteCode() throws Exception {
        signIn("7");
        // The invite code INV9 and fans 5 are the values checked below, and the id 42 is shown as
        // the number.
        reply("{\"status\":0,\"data\":{\"collection\":3,\"follow\":4,\"fans\":5,\"vip\":{\"icon\":\"\"},"
                + "\"user\":{\"id\":\"42\",\"nickname\":\"小王\",\"header\":\"\",\"address\":\"杭州\",\"invite_code\":\"INV9\"}}}");
        BusinessCardActivity activity = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        assertEquals("/api/user/info", request().getRequestUrl().encodedPath());
        TextView code = activity.findViewById(R.id.tv_code);
        // Waits for the reply to be applied before reading the other fields.
        waitUntil(() -> code.getText().toString().equals("INV9"));
        assertEquals("小王", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("42", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_fans)).getText().toString());
        // Only checks that some drawable was set, not what the QR code encodes.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_code)).getDrawable());

        ((CheckBox) activity.findViewById(R.id.cb_isCode)).setChecked(false);
        // Idling runs any work posted by the checkbox listener before the masked text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("****", code.getText().toString());
    }
}
