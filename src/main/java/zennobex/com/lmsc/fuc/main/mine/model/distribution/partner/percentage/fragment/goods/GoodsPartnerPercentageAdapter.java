/*
 * Binds each goods percentage record to a row, showing its name, first sold item title, update
 * time and amount, and registers itself as the click listener for its rows.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods;

import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class GoodsPartnerPercentageAdapter extends
        BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public GoodsPartnerPercentageAdapter(int layoutResId, List<GoodsPartnerPercentModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsPartnerPercentModel.DataBean.ListBean item) {
        // Only the first entry of the record's item list is shown, so each record must carry at
        // least one item; the amount gets a "+￥" prefix, so an amount of 12.5 shows as +￥12.5.
        holder.setText(R.id.tv_adapter_partner_distribution_goods_name, item.getName()).setText(
                R.id.tv_adapter_partner_distribution_goods_goods, "销售:" + item.getItem().get(0).getTitle()).setText(
                R.id.tv_adapter_partner_distribution_goods_time, item.getUpdated_at()).setText(
                R.id.tv_adapter_partner_distribution_goods_money, "+￥" + item.getAmount());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {

    }
}
