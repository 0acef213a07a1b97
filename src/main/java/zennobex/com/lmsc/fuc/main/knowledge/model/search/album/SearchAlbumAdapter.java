/*
 * Binds one album search result to a row: the cover is loaded into the icon through GlideUtils,
 * the title is set, the charge badge and price appear only for a price above zero, and the audio
 * count is written into both count fields.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.album;

import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 *专辑 适配器
 */

public class SearchAlbumAdapter extends BaseQuickAdapter<SearchModel.DataBean.ListBean,BaseViewHolder> {
    public SearchAlbumAdapter(int layoutResId, List<SearchModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchModel.DataBean.ListBean item) {
        GlideUtils.setImageUrl(mContext,item.getCover_image(), (ImageView) helper.getView(R.id.icon));

        helper.setText(R.id.title,item.getTitle());

        // A null price, or one that parses to zero or less such as "0.00", counts as free, while
        // "9.9" counts as paid; a non-numeric price makes Float.parseFloat throw
        // NumberFormatException.
        if (item.getPrice() != null && Float.parseFloat(item.getPrice()) > 0){//收费的
            helper.setGone(R.id.is_charge,true);
            helper.setGone(R.id.res_price,true);
            helper.setText(R.id.res_price,item.getPrice());
        }else {//免费
            helper.setGone(R.id.is_charge,false);
            helper.setGone(R.id.res_price,false);
        }
        helper.setText(R.id.play_number,item.getAudio_num());//这里显示 “更新至视频条数”
        helper.setText(R.id.res_number,item.getAudio_num());
    }
}
