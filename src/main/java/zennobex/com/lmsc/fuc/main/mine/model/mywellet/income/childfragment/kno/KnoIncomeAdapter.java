/*
 * Binds one income row for the KNO tab into the shared goods-income layout: buyer nickname, update
 * time, a purchase description and a signed yuan amount. The phone field is hidden on every row.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.kno;

import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeResult;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class KnoIncomeAdapter extends BaseQuickAdapter<IncomeResult.DataEntity.ListEntity, BaseViewHolder> {

    public KnoIncomeAdapter(List<IncomeResult.DataEntity.ListEntity> datas) {
        super(R.layout.adapter_goods_income, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeResult.DataEntity.ListEntity item) {
        GlideUtils.setImageUrl(mContext, "", (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getUpdated_at());
        String subTopic = item.getSub_topic();
        // A sub_topic of exactly "1" gets the album-purchase label. Any other value, including
        // null, gets the audio-purchase label. The item title is appended either way.
        helper.setText(R.id.tv_income_description, ("1".equals(subTopic) ? "购买专辑：" : "购买音频：") + item.getItem_title());
        helper.setGone(R.id.tv_phone, false);
        // The amount string is turned into a double by DoubleUtil, and the sign of that double
        // picks the prefix below.
        double gold = DoubleUtil.getDefaultZeroDouble(item.getAmount());
        // Only strictly positive amounts get "+￥". Zero and negatives get "-￥" with the absolute
        // value, so -3.5 is shown as "-￥" followed by the formatted 3.5.
        if (gold > 0){
            helper.setText(R.id.tv_income, "+￥"+DoubleUtil.getMaxTwoPoint(gold));
        }else {
            helper.setText(R.id.tv_income, "-￥"+DoubleUtil.getMaxTwoPoint(Math.abs(gold)));
        }
    }
}
