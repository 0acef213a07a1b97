/*
 * Binds goods items from lecturer info to grid cells. The image goes through GlideUtils into the
 * preview view, and the sale price and name are set as text.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.shopping;

import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class ShoppingAdapter extends BaseQuickAdapter<LecturerInfoModel.DataBean.GoodsBean.ListBeanX, BaseViewHolder> {
    public ShoppingAdapter(int layoutResId, List<LecturerInfoModel.DataBean.GoodsBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LecturerInfoModel.DataBean.GoodsBean.ListBeanX item) {
        // The image URL is passed unchanged, with no host prefix added.
        GlideUtils.setImageUrl(mContext,item.getDefault_image(),(ImageView)helper.getView(R.id.pre_view));
        // The sale price is shown as given, with no formatting.
        helper.setText(R.id.money,item.getSale_price());
        helper.setText(R.id.name,item.getName());
    }
}
