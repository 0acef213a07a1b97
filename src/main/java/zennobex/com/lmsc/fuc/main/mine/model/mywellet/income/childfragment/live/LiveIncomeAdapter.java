/*
 * Binds one live-income row into the shared goods-income layout: name, update time, the raw
 * sub-topic text and a signed coin amount. The phone field is hidden on every row.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.live;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeResult;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class LiveIncomeAdapter extends BaseQuickAdapter<IncomeResult.DataEntity.ListEntity, BaseViewHolder> {

    public LiveIncomeAdapter(List<IncomeResult.DataEntity.ListEntity> datas) {
        super(R.layout.adapter_goods_income, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeResult.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getUpdated_at());
        // Shows sub_topic as it arrives, with no label mapping.
        helper.setText(R.id.tv_income_description, item.getSub_topic());
        helper.setGone(R.id.tv_phone, false);
        // Reads the gold field, not the amount field used by the KNO rows.
        double gold = DoubleUtil.getDefaultZeroDouble(item.getGold());
        // Strictly positive values get "+". Zero and negatives get "-" with the absolute value, so
        // -12 is shown as "-" followed by the formatted 12, then the coin unit.
        if (gold > 0){
            helper.setText(R.id.tv_income, "+"+DoubleUtil.getMaxTwoPoint(gold)+"金币");
        }else {
            helper.setText(R.id.tv_income, "-"+DoubleUtil.getMaxTwoPoint(Math.abs(gold))+"金币");
        }
    }
}
