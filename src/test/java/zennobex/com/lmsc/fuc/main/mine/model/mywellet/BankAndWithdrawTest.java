/*
 * Exercises the wallet's bank-card screens and withdrawal, with replies queued by reply() and
 * requests read back by request(). openAddCard() opens the add-card screen once its bank list has
 * loaded. The tests then fill fields, pick a bank from a dialog and check the saved form and the
 * validation toasts. They also cover the card list with its footer and pull-to-refresh, and a full
 * withdrawal. Each reply is queued before the build or tap that triggers its request.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Screen;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard.AddBankCardActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_bank.MyBankActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_bank.MyBankFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw.WithdrawActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

/** Bank cards (list, add) and withdrawing to one. */
public class BankAndWithdrawTest extends AppTest {

    /**
     * Clicks a view and then drains the main looper, so posted work from the click runs before the
     * caller asserts.
     */
    private static void tap(Activity a, int id) {
        try {
            a.findViewById(id).performClick();
        } finally { // lets butterknife's click debouncer re-enable even when the click throws
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sets an EditText's text directly without sending key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Queues a two-bank list, opens the add-card screen and checks that its first request went to
     * /api/bank. It returns once exactly one request has been made, so later counts start from 1.
     */
    private AddBankCardActivity openAddCard() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":[{\"id\":\"5\",\"name\":\"工商银行\"},{\"id\":\"6\",\"name\":\"建设银行\"}]}");
        AddBankCardActivity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        assertEquals("/api/bank", request().getRequestUrl().encodedPath());
        waitUntil(() -> server.getRequestCount() == 1);
        return activity;
    }

    @Test
    public void addBankCardPicksBankAndSaves() throws Exception {
        AddBankCardActivity activity = openAddCard();
        type(activity, R.id.et_name, "张三");
        type(activity, R.id.et_card_number, "6222001234");
        type(activity, R.id.et_phone, "13800000000");
        // Opens the bank picker dialog. The test finds its confirm button by the text "确定" and
        // takes the first match.
        tap(activity, R.id.fl_card_type);
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // Confirming without scrolling keeps the first bank, "工商银行", whose id is 5.
        assertEquals("工商银行", ((TextView) activity.findViewById(R.id.tv_bank_name)).getText().toString());

        reply("{\"status\":0,\"message\":\"ok\"}");
        tap(activity, R.id.bt_add);
        RecordedRequest save = request();
        assertEquals("/api/user/users_bank/save", save.getRequestUrl().encodedPath());
        String body = java.net.URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        // After URL-decoding, the form holds bank_id 5 from the picked bank, id 0, and the three
        // typed fields. The exact string compare also fixes the field order.
        assertEquals("bank_id=5&id=0&mobi=13800000000&user_card=6222001234&user_name=张三", body);
        // The screen finishes and sets RESULT_OK after the save reply.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void addBankCardChecksEachField() throws Exception {
        AddBankCardActivity activity = openAddCard();
        // With every field empty, the first toast is the holder-name prompt.
        tap(activity, R.id.bt_add);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_name, "张三");
        type(activity, R.id.et_card_number, "6222001234");
        // Name and card number are filled but no bank is picked, and this tap shows the bank
        // prompt while the phone field is still empty.
        tap(activity, R.id.bt_add);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // Still one request, the bank list: neither failed check sent a save.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void myBankListsCards() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":[{\"id\":\"9\",\"bank_id\":\"5\",\"bank_name\":\"工商银行\",\"user_card\":\"6222001234\"}]}");
        Activity activity = Robolectric.buildActivity(MyBankActivity.class).setup().get();
        assertEquals("/api/user/users_bank", request().getRequestUrl().encodedPath());
        // The card is shown as the bank name followed by the last four digits of 6222001234,
        // "1234", in full-width brackets.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("工商银行（1234）"));

        ((View) Screen.withText(activity, "+ 添加银行卡").getParent()).performClick(); // the footer below the cards
        // Tapping the footer starts the add-card screen.
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        reply("{\"status\":0,\"data\":[]}"); // a pull on the list reloads it and the spinner stops
        SwipeRefreshLayout pull = activity.findViewById(R.id.mow_refreshLayout);
        // The spinner is switched on by hand and the fragment's onRefresh is called directly, in
        // place of a pull gesture.
        pull.setRefreshing(true);
        ((MyBankFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        assertEquals("/api/user/users_bank", request().getRequestUrl().encodedPath());
        // The empty reply must clear the old card, and the refresh must end.
        waitUntil(() -> !pull.isRefreshing() && !texts(activity.getWindow().getDecorView()).contains("工商银行（1234）"));
    }

    @Test
    public void withdrawAllToTheCard() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":{\"withdraw\":\"66\",\"withdraw_tips\":\"每周一可提现\",\"bank\":{\"id\":\"9\",\"bank_name\":\"工商银行\",\"user_card\":\"6222001234\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("user_bank_id", "0");
        Activity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        // The intent's user_bank_id "0" is sent as the query of the first request.
        assertEquals("0", request().getRequestUrl().queryParameter("user_bank_id"));
        TextView card = activity.findViewById(R.id.tv_target_card);
        waitUntil(() -> card.getText().toString().equals("工商银行（1234）"));
        // Fills the amount with the whole withdrawable sum, 66 from the reply.
        tap(activity, R.id.tv_withdraw_all);
        reply("{\"status\":0,\"message\":\"ok\"}");
        tap(activity, R.id.bt_withdraw);
        RecordedRequest withdraw = request();
        assertEquals("/api/user/withdraw/add", withdraw.getRequestUrl().encodedPath());
        // The body is compared without URL-decoding. user_bank_id is 9, the card id from the reply
        // rather than the 0 from the intent, and amount is the 66 that the withdraw-all tap filled
        // in.
        assertEquals("user_bank_id=9&amount=66", withdraw.getBody().readUtf8());
        waitUntil(activity::isFinishing);
        // The toast is read after the screen finishes.
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }
}
