/*
 * Binds each goods percentage record to a row of the goods tab, showing its name, the title of its
 * first item, its update time and its amount. It registers itself as its own item click listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.goods;

import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods.GoodsPartnerPercentModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class GoodsPercentageAdapter extends BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    public GoodsPercentageAdapter(int layoutResId, List<GoodsPartnerPercentModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPartnerPercentModel.DataBean.ListBean item) {
        // Each record needs at least one entry in getItem(), since only the first title is shown
        // and an empty list would throw IndexOutOfBoundsException. The title gets a 销售: prefix and
        // the amount a +￥ prefix, so an amount of 12.50 reads +￥12.50.
        helper
                .setText(R.id.tv_adapter_distribution_goods_name, item.getName())
                .setText(R.id.tv_adapter_distribution_goods_goods, "销售:" + item.getItem().get(0).getTitle())
                .setText(R.id.tv_adapter_distribution_goods_time, item.getUpdated_at())
                .setText(R.id.tv_adapter_distribution_goods_money, "+￥" + item.getAmount());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {

    }
}
