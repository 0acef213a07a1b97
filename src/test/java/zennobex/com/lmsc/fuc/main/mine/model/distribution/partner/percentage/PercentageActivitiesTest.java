/*
 * Runs one check against two percentage screens, the partner one and the member one. Each case
 * signs in, queues the same sales reply four times and opens the screen. It then waits until the
 * first row of the list shows the sale's item title after a sales prefix. Only the screen class
 * and the id of the goods text view differ between the two cases.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.DistributionPercentageActivity;

public class PercentageActivitiesTest extends AppTest {

    private static final String SALES = "{\"status\":0,\"message\":\"ok\",\"data\":{\"total\":{\"amount\":\"9.9\"},"
            + "\"list\":[{\"name\":\"Ann\",\"updated_at\":\"2026-12-01\",\"amount\":\"9.9\",\"item\":[{\"title\":\"First steps\"}]}]}}";

    @Test
    public void partnerPercentagesListTheKnowledgeSales() throws Exception {
        showsTheSale(DistributionPartnerPercentageActivity.class, R.id.tv_adapter_partner_distribution_knowledge_goods);
    }

    @Test
    public void memberPercentagesListTheKnowledgeSales() throws Exception {
        showsTheSale(DistributionPercentageActivity.class, R.id.tv_adapter_distribution_knowledge_goods);
    }

    private void showsTheSale(Class<? extends Activity> screen, int goodsId) throws Exception {
        signIn("42");
        // Four copies cover up to four start-up requests, and each gets the same sales data
        // whatever order they arrive in.
        for (int i = 0; i < 4; i++) {
            reply(SALES);
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        // The row is read only once the adapter exists, holds data and has a laid-out child;
        // reading earlier would find a null adapter or no child.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The goods text is the sales prefix followed by the title of the first entry in the
        // sale's item list.
        waitUntil(() -> "销售:First steps".equals(((TextView) row.findViewById(goodsId)).getText().toString()));
    }
}
