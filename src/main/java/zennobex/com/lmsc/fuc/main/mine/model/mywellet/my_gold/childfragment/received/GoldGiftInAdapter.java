/*
 * Fills each received-gift row of the adapter_mine_gift layout from one gift list entry.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.childfragment.received;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.GoldGiftModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class GoldGiftInAdapter extends BaseQuickAdapter<GoldGiftModel.DataEntity.ListEntity,BaseViewHolder> {
    public GoldGiftInAdapter(List<GoldGiftModel.DataEntity.ListEntity> data) {
        super(R.layout.adapter_mine_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldGiftModel.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_gift_detail, item.getItem_title());
        helper.setText(R.id.tv_date, item.getUpdated_at());
        // The amount gets a leading plus and a fixed unit suffix, so a gold value of 50 renders as
        // +50 followed by the suffix.
        helper.setText(R.id.tv_gold, "+" + item.getGold() + "金币");
        // Every row gets the same fixed title label, whatever the item holds.
        helper.setText(R.id.tv_title, "直播礼物");
    }


}
