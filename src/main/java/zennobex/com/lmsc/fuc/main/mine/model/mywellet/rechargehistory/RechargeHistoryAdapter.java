/*
 * Binds each recharge record row: the order number, update time, amount and real amount of a
 * ChargeHistory list entry are formatted into string resources and written into the row's views.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory;

import android.text.Html;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class RechargeHistoryAdapter extends BaseQuickAdapter<ChargeHistory.DataEntity.ListEntity, BaseViewHolder> {
    public RechargeHistoryAdapter(List<ChargeHistory.DataEntity.ListEntity> data) {
        super(R.layout.adapter_recharge_history, data);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void convert(BaseViewHolder helper, ChargeHistory.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_order_num, MowApplication.getApplication().getString(R.string.order_number, item
                .getOrder_sn()));
        helper.setText(R.id.tv_time, item.getUpdated_at());
        // The total and paid strings go through Html.fromHtml, so markup in those string resources
        // shows as styled text, not as literal tags; the deprecated one-argument overload is the
        // reason for the suppressed warning.
        helper.setText(R.id.tv_total, Html.fromHtml(MowApplication.getApplication().getString(R.string
                .mine_recharge_history_total,item.getAmount())));
        helper.setText(R.id.tv_pay, Html.fromHtml(MowApplication.getApplication().getString(R.string
                .mine_recharge_history_infact_pay, item.getReal_amount())));
    }

}
