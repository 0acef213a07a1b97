/*
 * Binds one live-commission record per row to the name, sold-goods, time and amount views, and the
 * adapter registers itself as its own item click handler.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.live;

import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods.GoodsPartnerPercentModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class LivePercentageAdapter extends BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    /**
     * The adapter handles its own row taps, so no outside click listener is needed.
     */
    public LivePercentageAdapter(int layoutResId, List<GoodsPartnerPercentModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPartnerPercentModel.DataBean.ListBean item) {
        // Only the first entry of the record's item list is shown as the sold title, so each
        // record must carry at least one item or get(0) throws; an amount of 12.5 shows as
        // "+￥12.5".
        helper.setText(R.id.tv_adapter_distribution_live_name, item.getName())
                .setText(R.id.tv_adapter_distribution_live_goods, "销售:"+item.getItem().get(0).getTitle())
                .setText(R.id.tv_adapter_distribution_live_time, item.getUpdated_at())
                .setText(R.id.tv_adapter_distribution_live_money, "+￥"+item.getAmount());
    }

    /**
     * Taps are received but do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder vh, int position ) {

    }
}
