/*
 * Fills one row of the goods income list with the name, update time, first purchased item, masked
 * phone and signed amount.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.goods;

import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeResult;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class GoodsIncomeAdapter extends BaseQuickAdapter<IncomeResult.DataEntity.ListEntity,BaseViewHolder>{
    public GoodsIncomeAdapter(List<IncomeResult.DataEntity.ListEntity> data) {
        super(R.layout.adapter_goods_income,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeResult.DataEntity.ListEntity item) {
        GlideUtils.setImageUrl(mContext,"",(ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_time,item.getUpdated_at());//time

        // Only the first item's name is shown. With no items the description is left unchanged.
        if (item.getItem()!=null&&item.getItem().size()>0) {
            helper.setText(R.id.tv_income_description,"购买商品："+item.getItem().get(0).getName());
        }


        // Values longer than ten characters keep the first two characters and the tail from index
        // 9. For example, 12345678901 becomes 12*******01. Shorter values show as is.
        if (item.getMobile().length()>10){
            helper.setText(R.id.tv_phone,item.getMobile().substring(0,2)+"*******"+item.getMobile().substring(9));
        }else {
            helper.setText(R.id.tv_phone,item.getMobile());
        }
        double amount = DoubleUtil.getDefaultZeroDouble(item.getAmount());
        // Only positive amounts get a plus sign. Zero and negatives show a minus and the absolute
        // value, so -12.5 is shown as -￥ followed by 12.5 formatted by getMaxTwoPoint.
        if (amount>0){
            helper.setText(R.id.tv_income,"+￥"+DoubleUtil.getMaxTwoPoint(amount));
        }else {
            amount = Math.abs(amount);
            helper.setText(R.id.tv_income,"-￥"+DoubleUtil.getMaxTwoPoint(amount));
        }
    }

}
