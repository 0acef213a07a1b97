/*
 * Section adapter for a lecturer's content. Header rows show their header text, and each content
 * row switches between an audio layout and an album layout according to isAudio. Each branch makes
 * its own sub-layout visible and the other one gone, so recycled rows never show both. A price is
 * shown only when it is non-null and parses above zero.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseSectionQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class LecturerAlbumAdapter extends BaseSectionQuickAdapter<AlbumBean, BaseViewHolder> {

    public LecturerAlbumAdapter(int layoutResId, int sectionHeadResId, List<AlbumBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AlbumBean item) {
        // item.header holds the section title text for header rows.
        helper.setText(R.id.title_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {

        if ((item).isAudio()) {//音频数据
            // Hides the album sub-layout so that a recycled album row does not show through under
            // the audio content.
            helper.setGone(R.id.album, false);
            helper.setGone(R.id.audio, true);
            // The audio_icon view must be a CircleImageView in the layout, or this cast throws.
            GlideUtils.setImageUrl(mContext,item.getCover_image(),(CircleImageView) helper.getView(R.id.audio_icon));
            helper.setText(R.id.audio_title, item.getTitle());
            // The null check short-circuits before parsing; a non-numeric price still throws
            // NumberFormatException.
            if (item.getPrice() != null && (Float.parseFloat(item.getPrice()) > 0.0f)) {
                helper.setGone(R.id.audio_is_charge, true);
                helper.setGone(R.id.audio_price, true);
                helper.setText(R.id.audio_price, item.getPrice());
            } else {
                helper.setGone(R.id.audio_is_charge, false);
                helper.setGone(R.id.audio_price, false);
            }
            // Duration, play count and update time are shown exactly as the server returns them,
            // with no formatting.
            helper.setText(R.id.audio_time, item.getDuration());

            helper.setText(R.id.audio_play_number, item.getPlay_times());

            helper.setText(R.id.audio_updated, item.getUpdated_at());

        } else {//专辑数据
            helper.setGone(R.id.album, true);
            helper.setGone(R.id.audio, false);
            // number is hidden only in this branch; the audio branch never touches it.
            helper.setGone(R.id.number, false);
            // The album cover goes into a plain ImageView, while the audio icon uses the circular
            // view.
            GlideUtils.setImageUrl(mContext,item.getCover_image(),(ImageView) helper.getView(R.id.icon));
            helper.setText(R.id.title, item.getTitle());
            if (item.getPrice() != null && (Float.parseFloat(item.getPrice()) > 0.0f)) {
                helper.setGone(R.id.is_charge, true);
                helper.setGone(R.id.res_price, true);
                helper.setText(R.id.res_price, item.getPrice());
            } else {
                helper.setGone(R.id.is_charge, false);
                helper.setGone(R.id.res_price, false);
            }
            helper.setText(R.id.play_number, item.getPlay_times());
            // res_number shows the audio count, while play_number shows the play times.
            helper.setText(R.id.res_number, item.getAudio_num());
        }
    }
}
