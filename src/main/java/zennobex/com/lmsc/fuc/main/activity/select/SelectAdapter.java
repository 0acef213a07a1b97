/*
 * Binds each goods item to a grid cell, loading its default image URL and setting its sale price
 * and name. It also registers the cell's select button as a child click target, which is how taps
 * on that button reach the activity's OnItemChildClickListener.
 */
package zennobex.com.lmsc.fuc.main.activity.select;

import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SelectAdapter extends BaseQuickAdapter<SelectModel.DataBean.GoodsBean.ListBean, BaseViewHolder> {

    public SelectAdapter(int layoutResId, List<SelectModel.DataBean.GoodsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectModel.DataBean.GoodsBean.ListBean item) {
        GlideUtils.setImageUrl(mContext, item.getDefault_image(), (ImageView) helper.getView(R.id.pre_view));
        helper.setText(R.id.money, item.getSale_price());
        helper.setText(R.id.name, item.getName());

        helper.addOnClickListener(R.id.select);
    }
}
