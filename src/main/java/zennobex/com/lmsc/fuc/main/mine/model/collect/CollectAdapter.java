/*
 * Renders one row per collected audio album: its title, its episode count followed by "集", its
 * play count, its cover image, and a paid or free marker driven by the price.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class CollectAdapter extends BaseQuickAdapter<SpecialDetailsModel.DataBean.AudioBean, BaseViewHolder> {

    public CollectAdapter( List<SpecialDetailsModel.DataBean.AudioBean> data) {
        super(R.layout.adapter_mine_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailsModel.DataBean.AudioBean item) {
        helper.setText(R.id.tv_album_name, item.getTitle());
        helper.setText(R.id.tv_music_count, item.getAudio_num() + "集");
        helper.setText(R.id.tv_play_count, item.getPlay_times());
        // A price above zero shows the charge icon and the price text; any other price takes the
        // else branch.
        if (DoubleUtil.getDefaultZeroDouble(item.getPrice()) > 0){
            helper.setVisible(R.id.iv_charge, true);
            helper.setVisible(R.id.tv_charge, true);
            // Both branches set all three charge views, so a recycled row never keeps the previous
            // album's paid or free state.
            helper.setGone(R.id.tv_is_charge, true);
            helper.setText(R.id.tv_charge, item.getPrice());
        }else {
            helper.setVisible(R.id.iv_charge, false);
            helper.setVisible(R.id.tv_charge, false);
            helper.setGone(R.id.tv_is_charge, false);
        }
        // The cover URL goes through ImageUrlHelper.getRealImageUrl first. The placeholder shows
        // until the image loads, and dontAnimate stops Glide from animating it in.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getCover_image()))
                .placeholder(R.mipmap.mine_default_user)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_album));
    }
}
