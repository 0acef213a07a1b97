/*
 * Binds one audio search result to a row of the shared media layout: a circular cover, the title,
 * a paid or free badge, a play count and a duration clock, with the item-count field hidden.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.audio;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.DateUtil;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * 音频adapter
 */


public class SearchAudioAdapter extends BaseQuickAdapter<SearchModel.DataBean.ListBean,BaseViewHolder> {

    public SearchAudioAdapter(int layoutResId, List<SearchModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchModel.DataBean.ListBean item) {

        GlideUtils.setImageUrl(mContext,item.getCover_image(),(CircleImageView) helper.getView(R.id.icon));
        helper.setText(R.id.title,item.getTitle());
        // Uses the same rule as the album rows: a null price, or one that parses to zero or less,
        // is free; a non-numeric price throws NumberFormatException.
        if (item.getPrice() != null && Float.parseFloat(item.getPrice()) > 0){//收费的
            helper.setGone(R.id.is_charge,true);
            helper.setGone(R.id.res_price,true);
            helper.setText(R.id.res_price,item.getPrice());
        }else {//免费
            helper.setGone(R.id.is_charge,false);
            helper.setGone(R.id.res_price,false);
        }

        // Shows views when present and falls back to play_times only when views is null.
        if (item.getViews() == null){//播放次数
            helper.setText(R.id.play_number,item.getPlay_times());
        }else {
            helper.setText(R.id.play_number,item.getViews());
        }

        helper.setGone(R.id.duration,true);
        // duration is a whole number of seconds: "90" becomes 90000 milliseconds, which is wrapped
        // in a Date and formatted as HH:mm:ss by DateUtil. A null or non-numeric duration throws
        // NumberFormatException.
        helper.setText(R.id.duration,millis2String(Integer.parseInt(item.getDuration()) * 1000));
        helper.setGone(R.id.res_number,false);
    }

    private String millis2String(final long millis) {
        return DateUtil.format(new Date(millis), "HH:mm:ss");
    }
}
