/*
 * Binds each purchased audio entry into one list row: title, play count, duration formatted from
 * seconds, comment text, creation date and cover image. The delete icon is registered as a
 * child-click target for the owning fragment.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.audio;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.TimeUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * @des 已购音频 Adapter 的实现
 */

public class PurchasedAudioAdapter extends BaseQuickAdapter<SpecialDetailsModel.DataBean.AudioBean, BaseViewHolder> {
    public PurchasedAudioAdapter(List<SpecialDetailsModel.DataBean.AudioBean> data) {
        super(R.layout.adapter_mine_collect_download_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailsModel.DataBean.AudioBean item) {
        helper.setText(R.id.tv_album_name, item.getTitle());
        helper.setText(R.id.tv_play_count, item.getPlay_times());
        String duration = item.getDuration();
        // TextUtils.isEmpty covers both null and "", so a missing duration is shown as zero
        // instead of reaching Integer.valueOf.
        if (TextUtils.isEmpty(duration)) {
            duration = "0";
        }
        // The duration string is read as a whole number of seconds and handed to
        // TimeUtils.secToTime for display.
        helper.setText(R.id.tv_total_time, TimeUtils.secToTime(Integer.valueOf(duration)));
        helper.setText(R.id.tv_comment, item.getComment());
        helper.setText(R.id.tv_date, item.getCreated_at());

        // The cover URL goes through ImageUrlHelper, the placeholder shows until loading finishes,
        // and dontAnimate turns off Glide's transition on recycled rows.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getCover_image()))
                .placeholder(R.mipmap.mine_default_user)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_album));
        helper.addOnClickListener(R.id.iv_delete);
    }
}
