/*
 * Binds each audio entry to a row of the user's audio list: title, album label, creation time,
 * price, formatted duration and a circular cover image. The parsed price decides which price views
 * show. The row's menu icon is registered as a child click, so the hosting list can open a
 * per-item menu.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.TimeUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class AudioAdapter extends BaseQuickAdapter<LiveAudio.DataEntity.ListEntity, BaseViewHolder> {

    public AudioAdapter(List<LiveAudio.DataEntity.ListEntity> data) {
        super(R.layout.adapter_mine_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveAudio.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_audio_name, item.getTitle());
        helper.setText(R.id.tv_album_name, "专辑："+item.getAlbum_title());
        helper.setText(R.id.tv_upload_time, item.getCreated_at());
        // The parsed value only decides visibility; the amount text shown is the raw price string.
        double price = DoubleUtil.getDefaultZeroDouble(item.getPrice());
        helper.setText(R.id.tv_charge, item.getPrice());
        helper.setVisible(R.id.iv_is_charge, price > 0d);
        // A positive price shows the charge icon, amount and paid label; zero or unparseable
        // prices hide all three.
        helper.setGone(R.id.tv_is_charge, price > 0d);
        helper.setVisible(R.id.tv_charge, price > 0d);
        String duration = item.getDuration();
        // Duration is kept as a string of seconds; an empty value is replaced with "0" so
        // Integer.valueOf has a number to parse.
        duration = TextUtils.isEmpty(duration) ? "0" : duration;
        helper.setText(R.id.tv_total_time, TimeUtils.secToTime(Integer.valueOf(duration)));

        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getCover_image()))
                .asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.civ_audio));

        // Registering the menu icon routes its taps to the adapter's item-child click listener,
        // which the fragment uses to open its edit/delete sheet.
        helper.addOnClickListener(R.id.iv_menu);

    }
}
