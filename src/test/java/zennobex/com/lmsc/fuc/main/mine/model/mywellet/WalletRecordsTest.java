/*
 * Opens each wallet record screen with one queued reply, checks the path it requested, and waits
 * for a row's text to appear. Text is compared through texts, a depth-first dump of every visible
 * TextView's text in brackets, which the other wallet tests also import. show returns the whole
 * dump, so each test can assert further parts of the same row and print the dump on failure.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.junit.Test;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.consume_history.ConsumeHistoryActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.gold_withdraw_history.GoldWithdrawHistoryActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory.RechargeHistoryActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory.WithdrawHistoryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet's record lists: each screen asks for its page and shows the rows of the reply. */
public class WalletRecordsTest extends AppTest {

    /** The visible texts of a screen, in order, each in brackets. */
    public static String texts(View v) {
        // An invisible view hides its whole subtree, so the children of a gone or invisible group
        // add nothing.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        // This also covers TextView subclasses such as EditText and Button. The brackets keep
        // neighbouring texts apart, so one expected string can name several adjacent cells
        // exactly.
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append(']');
        // Children are visited in index order, which fixes the order of the dump.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private String show(Class<? extends Activity> screen, String path, String json, String expected) throws Exception {
        signIn("7");
        reply(json);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Checks the request the screen sent on creation before waiting for its reply to be shown.
        assertEquals(path, request().getRequestUrl().encodedPath());
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains(expected));
        // Dumps again after the wait, so the returned string holds the filled list.
        return texts(root);
    }

    @Test
    public void rechargeHistoryListsOrders() throws Exception {
        String screen = show(RechargeHistoryActivity.class, "/api/user/recharge/record",
                "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"order_sn\":\"R100\",\"updated_at\":\"2026-12-01\",\"amount\":\"50\",\"real_amount\":\"49\"}]}}",
                "R100");
        // The date is expected as a text of its own in the row.
        assertTrue(screen, screen.contains("[2026-12-01]"));
    }

    @Test
    public void withdrawHistoryShowsCardTailAndStatus() throws Exception {
        // The card number is cut to its last four digits in the row title. Status "1" is expected
        // to show as the remitted label checked next.
        String screen = show(WithdrawHistoryActivity.class, "/api/user/withdraw/record",
                "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"bank_name\":\"工商银行\",\"user_card\":\"6222001234\",\"created_at\":\"2026-12-02\",\"amount\":\"100\",\"status\":\"1\"}]}}",
                "[提现至工商银行(1234)]");
        assertTrue(screen, screen.contains("[已汇款]"));
    }

    @Test
    public void consumeHistoryNamesTypeAndTopic() throws Exception {
        // The reply carries type and topic lookup arrays. The row's type "1" and topic "1" index
        // them from zero and pick the second entries, so the amount is prefixed "-金币" and the
        // topic label is 知识.
        String screen = show(ConsumeHistoryActivity.class, "/api/user/consume_record",
                "{\"status\":0,\"data\":{\"count\":1,\"type\":[\"-￥\",\"-金币\"],\"topic\":[\"商品\",\"知识\"],\"list\":[{\"order_sn\":\"C7\","
                        + "\"created_at\":\"2026-12-03\",\"item_title\":\"一本书\",\"item_amount\":\"9\",\"type\":\"1\",\"topic\":\"1\"}]}}",
                "[一本书]");
        assertTrue(screen, screen.contains("[-金币9]") && screen.contains("[消费类型：知识]"));
    }

    @Test
    public void goldWithdrawHistoryListsConversions() throws Exception {
        // The conversion row shows money in the title and gold as the deducted figure.
        show(GoldWithdrawHistoryActivity.class, "/api/user/gold/record",
                "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"money\":\"5\",\"gold\":\"50\",\"updated_at\":\"2026-12-04\"}]}}",
                "[转换余额￥5][2026-12-04][-￥50]");
    }
}
