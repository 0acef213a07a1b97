/*
 * Binds each sent-gift record to one row of adapter_mine_gift, filling in the gift detail, the
 * time, a negative gold amount and a fixed "送出礼物" title.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.childfragment.sendout;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.GoldGiftModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * 送出礼物的Adapter
 */

public class GoldGiftOutAdapter extends BaseQuickAdapter<GoldGiftModel.DataEntity.ListEntity, BaseViewHolder> {

    public GoldGiftOutAdapter(List<GoldGiftModel.DataEntity.ListEntity> data) {
        super(R.layout.adapter_mine_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldGiftModel.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_gift_detail, item.getItem_title());
        helper.setText(R.id.tv_time, item.getUpdated_at());
        // The amount gets a leading minus and the gold suffix, so a record whose gold is 15 reads
        // "-15金币". The value is joined exactly as the record returns it.
        helper.setText(R.id.tv_gold, "-" + item.getGold() + "金币");
        helper.setText(R.id.tv_title, "送出礼物");
    }
}
