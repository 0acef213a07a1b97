/*
 * Binds each knowledge percentage record to a row using the same record model as the goods list.
 * Each row shows the name, first sold item title, update time and amount, and the adapter
 * registers itself as its own row click listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.knowledge;

import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods.GoodsPartnerPercentModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class KnowledgePartnerPercentageAdapter extends BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public KnowledgePartnerPercentageAdapter(int layoutResId, List<GoodsPartnerPercentModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsPartnerPercentModel.DataBean.ListBean item) {
        // Only the title of the first entry in the item list is shown, so each record needs a
        // non-empty item list; the amount is prefixed with "+￥", so an amount of 8 reads +￥8.
        holder.setText(R.id.tv_adapter_partner_distribution_knowledge_name, item.getName()).setText(
                R.id.tv_adapter_partner_distribution_knowledge_goods, "销售:" + item.getItem().get(0).getTitle()).setText(
                R.id.tv_adapter_partner_distribution_knowledge_time, item.getUpdated_at()).setText(
                R.id.tv_adapter_partner_distribution_knowledge_money, "+￥" + item.getAmount());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {

    }
}
