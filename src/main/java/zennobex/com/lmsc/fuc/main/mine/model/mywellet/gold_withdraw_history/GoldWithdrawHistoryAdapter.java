/*
 * Binds each gold withdrawal entry to one row of adapter_withdraw_history, showing the converted
 * money in the title, the update time, and the gold spent as a negative amount.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.gold_withdraw_history;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class GoldWithdrawHistoryAdapter extends BaseQuickAdapter<GoldWithdrawHistory.DataEntity.ListEntity, BaseViewHolder> {


    public GoldWithdrawHistoryAdapter(List<GoldWithdrawHistory.DataEntity.ListEntity> data) {
        super(R.layout.adapter_withdraw_history, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoldWithdrawHistory.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_title, "转换余额￥" + item.getMoney());
        helper.setText(R.id.tv_time, item.getUpdated_at());
        // The minus sign and currency mark are fixed text, so a gold value of 30 renders as
        // "-￥30".
        helper.setText(R.id.tv_count, "-￥" + item.getGold());
    }
}
