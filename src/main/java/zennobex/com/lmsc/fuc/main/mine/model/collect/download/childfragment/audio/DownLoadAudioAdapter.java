/*
 * Binds each downloaded audio to a row: title, play count, formatted duration, comment count, a
 * play or pause icon chosen from the item's play status, and a Glide cover. Both the delete icon
 * and the play area are child click targets, which the fragment tells apart by view id.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.audio;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.TimeUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class DownLoadAudioAdapter extends BaseQuickAdapter<DownLoadAudioInfo, BaseViewHolder> {

    public DownLoadAudioAdapter(List<DownLoadAudioInfo> data) {
        super(R.layout.adapter_mine_collect_download_audio,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DownLoadAudioInfo item) {
        // Integer.valueOf needs a numeric string, so an empty duration becomes 0 seconds before
        // TimeUtils.secToTime formats it; appending an empty string passes the comment count as
        // text.
        helper.setText(R.id.tv_album_name, item.getTitle())
                .setText(R.id.tv_play_count, item.getPlay_times())
                .setText(R.id.tv_total_time, TimeUtils.secToTime(Integer.valueOf(TextUtils.isEmpty(item.getDuration()) ? "0" : item.getDuration())))
                .setText(R.id.tv_comment, item.getComment() + "");

        // File size is always blanked, and the play icon is re-chosen on every bind, so
        // notifyItemChanged after a status change redraws it.
        helper.setText(R.id.tv_file_size, "");
        // play status 1 means the audio is playing
        helper.setImageResource(R.id.iv_play, item.getPlayStatus() == 1 ?
                R.mipmap.play_pause : R.mipmap.mine_audio_play);

        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getCover_image()))
                .placeholder(R.mipmap.mine_default_user)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_voice));

        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.rl_play);
    }
}
