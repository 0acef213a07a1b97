/*
 * Loads the wallet summary from /api/user/wallet, checks how each figure is shown, and checks that
 * the recharge button starts RechargeActivity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.RechargeActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyWalletActivityTest extends AppTest {

    @Test
    public void walletShowsBalancesAndEarningsThenOpensRecharge() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"balance\":\"88.5\",\"gold\":\"120\",\"withdraw\":\"30\","
                + "\"income\":{\"goods\":\"12.5\",\"knowledge\":\"3.25\"},\"todayIncome\":{\"goods\":\"1\",\"knowledge\":\"2\"}}}");
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertEquals("/api/user/wallet", request().getRequestUrl().encodedPath());
        TextView balance = activity.findViewById(R.id.tv_balance);
        // Waits on the balance because the reply is handled asynchronously. Once it shows, the
        // other fields are expected to be filled as well.
        waitUntil(() -> balance.getText().toString().equals("¥88.5"));
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_gold)).getText().toString());
        // Total earnings are the sum of goods and knowledge income: 12.5 + 3.25 = 15.75.
        assertEquals("¥15.75", ((TextView) activity.findViewById(R.id.tv_earning)).getText().toString());
        // Today's earnings add up the same way, 1 + 2 = 3, shown without decimals.
        assertEquals("¥3", ((TextView) activity.findViewById(R.id.tv_todayEarning)).getText().toString());
        // The available balance comes from the withdraw field, not from balance.
        assertEquals("¥30", ((TextView) activity.findViewById(R.id.tv_availableBalance)).getText().toString());

        activity.findViewById(R.id.bt_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets butterknife's click debouncer re-enable
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
