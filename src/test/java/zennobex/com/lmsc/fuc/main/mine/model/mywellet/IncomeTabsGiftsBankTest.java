/*
 * Checks three wallet screens against a MockWebServer: the knowledge tab of the income screen, the
 * sent-gifts page of the gold screen, and the bank card picker used for withdrawals. The first two
 * tests install a dispatcher through answer that picks a reply by one query parameter, so the page
 * under test gets its rows and every other request the screen makes gets an empty list. The picker
 * test queues a single reply instead. Each expectation is matched against the bracketed text dump
 * from WalletRecordsTest.texts, polled until it appears.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank.BankActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.MyGoldActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw.WithdrawIndex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

/** The knowledge income tab, gifts sent, and choosing the bank card to withdraw to. */
public class IncomeTabsGiftsBankTest extends AppTest {

    /** Answers a path with the JSON given for its query parameter value (or the path alone). */
    private void answer(String param, String... valueJson) {
        // Replaces whatever dispatcher the server had, so replies depend on the request and not on
        // arrival order. valueJson is read as value, JSON, value, JSON pairs.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // This is null when the parameter is absent, and equals on a real value is never
                // true for null, so such requests fall through to the empty default.
                String value = request.getRequestUrl().queryParameter(param);
                for (int i = 0; i < valueJson.length; i += 2) if (valueJson[i].equals(value)) return new MockResponse().setBody(valueJson[i + 1]);
                // An empty but well-formed page (status 0, count 0, no rows) answers the screen's
                // other loads while only the tested one gets data.
                return new MockResponse().setBody("{\"status\":0,\"data\":{\"count\":0,\"list\":[]}}");
            }
        });
    }

    private static void waitForText(Activity activity, String text) throws Exception {
        // On timeout, the AssertionError is replaced by one whose message is the whole screen's
        // text dump, so a failed run shows what was on screen instead of a bare timeout.
        try { waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text)); } catch (AssertionError e) { throw new AssertionError(texts(activity.getWindow().getDecorView())); }
    }

    @Test
    public void knowledgeIncomeTabListsAlbumAndAudioSales() throws Exception {
        signIn("7");
        // Only requests with topic=0 get the two sales. sub_topic 1 and 2 select the album and
        // audio labels checked below.
        answer("topic", "0", "{\"status\":0,\"data\":{\"count\":2,\"list\":[{\"nickname\":\"小红\",\"sub_topic\":\"1\",\"item_title\":\"茶经\",\"amount\":\"9.9\",\"updated_at\":\"2026-12-08\"},"
                + "{\"nickname\":\"小李\",\"sub_topic\":\"2\",\"item_title\":\"第一讲\",\"amount\":\"0\",\"updated_at\":\"2026-12-09\"}]}}");
        Activity activity = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab index 1 must be the knowledge tab, and selecting it is what sends the topic=0
        // request.
        assertEquals("知识收益", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitForText(activity, "[小红][+￥9.9][购买专辑：茶经][2026-12-08]");
        // An amount of "0" is expected with a minus sign, while 9.9 is expected with a plus.
        waitForText(activity, "[小李][-￥0][购买音频：第一讲][2026-12-09]");
    }

    @Test
    public void giftsSentShowAsDeductions() throws Exception {
        signIn("7");
        // Page 1 of the pager requests type=out. A gift gold of 99 is expected as a deduction,
        // with an empty text between the title and the date.
        answer("type", "out", "{\"status\":0,\"data\":{\"count\":1,\"list\":[{\"item_title\":\"跑车\",\"gold\":\"99\",\"updated_at\":\"2026-12-10\"}]}}");
        Activity activity = Robolectric.buildActivity(MyGoldActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitForText(activity, "[送出礼物][跑车][][2026-12-10][-99金币]");
    }

    @Test
    public void bankSelectionMarksCurrentCardAndReturnsTheChosenOne() throws Exception {
        signIn("7");
        reply("{\"status\":0,\"data\":[{\"id\":\"9\",\"bank_id\":\"5\",\"bank_name\":\"工商银行\",\"user_card\":\"6222001234\",\"user_name\":\"张三\"},"
                + "{\"id\":\"12\",\"bank_id\":\"6\",\"bank_name\":\"农业银行\",\"user_card\":\"955\",\"user_name\":\"张三\"}]}");
        // The extra names id 9, the first card in the reply, as the current one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankActivity.class).putExtra("user_bank_id", "9");
        Activity activity = Robolectric.buildActivity(BankActivity.class, intent).setup().get();
        assertEquals("/api/user/users_bank", request().getRequestUrl().encodedPath());
        // Card numbers show only their last four digits, so 6222001234 becomes 1234, while the
        // three-digit 955 is shown whole.
        waitForText(activity, "[工商银行（1234）][农业银行（955）]");
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        // The row whose id matches user_bank_id is the one showing the check mark.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_checked).getVisibility() == android.view.View.VISIBLE);
        // Picking the second row must finish the picker with RESULT_OK and hand back that card as
        // a parcelable extra named user_bank.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        WithdrawIndex.DataEntity.BankEntity bank = shadow.getResultIntent().getParcelableExtra("user_bank");
        assertEquals("12", bank.getId());
        assertEquals("农业银行", bank.getBank_name());
    }
}
