/*
 * Binds each partner commission record of the live-stream tab to one list row. The adapter is
 * built with a layout and a starting list, and convert fills in the name, the first sold item, the
 * update time and the amount for each visible row.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.live;

import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods.GoodsPartnerPercentModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class LivePartnerPercentageAdapter extends BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean,
        BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public LivePartnerPercentageAdapter(int layoutResId,
                                        List<GoodsPartnerPercentModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        // Registers the adapter itself as the item click listener, so row taps arrive at
        // onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPartnerPercentModel.DataBean.ListBean item) {
        // Puts "销售:" before the title of the record's first item and "+￥" before the amount, so
        // amount 12.5 shows as +￥12.5. get(0) needs the item list to hold at least one entry; an
        // empty list throws here.
        helper.setText(R.id.tv_adapter_partner_distribution_live_name, item.getName())
                .setText(R.id.tv_adapter_partner_distribution_live_goods, "销售:"
                        + item.getItem().get(0).getTitle())
                .setText(R.id.tv_adapter_partner_distribution_live_time, item.getUpdated_at())
                .setText(R.id.tv_adapter_partner_distribution_live_money, "+￥" + item.getAmount());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {

    }
}
