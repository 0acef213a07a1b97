/*
 * Binds each purchased album entry into one row of the album list: title, episode count with a "集"
 * suffix, play count, cover image, and a price badge shown only for a price above zero. The delete
 * icon is registered as a child-click target, so the owning fragment gets its taps through the
 * adapter's child-click listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.album;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * @des 已购专辑 Adapter 的实现
 */

public class PurchasedAlbumAdapter extends BaseQuickAdapter<PurchasedAlbumModel.DataEntity.ListEntity, BaseViewHolder> {
    public PurchasedAlbumAdapter(List<PurchasedAlbumModel.DataEntity.ListEntity> data) {
        super(R.layout.adapter_mine_collect_download_album, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchasedAlbumModel.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_album_name, item.getTitle());
        helper.setText(R.id.tv_music_count, item.getAudio_num() + "集");
        // Concatenating with "" makes the argument a String whatever type the play-count getter
        // returns.
        helper.setText(R.id.tv_play_count,  item.getPlay_times() + "");

        // At a price of zero or below, the price icon and text are hidden; otherwise both show and
        // tv_charge gets the raw price string.
        if (DoubleUtil.getDefaultZeroDouble(item.getPrice()) <= 0) {
            helper.setVisible(R.id.iv_charge, false);
            helper.setVisible(R.id.tv_charge, false);
            helper.setGone(R.id.tv_is_charge, false);

        } else {
            helper.setVisible(R.id.iv_charge, true);
            helper.setVisible(R.id.tv_charge, true);
            helper.setGone(R.id.tv_is_charge, true);
            helper.setText(R.id.tv_charge, item.getPrice());
        }

        helper.addOnClickListener(R.id.iv_delete);

        // The cover URL goes through ImageUrlHelper before loading, the placeholder shows until
        // the image arrives, and dontAnimate turns off Glide's load transition on recycled rows.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getCover_image()))
                .placeholder(R.mipmap.mine_default_user)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_album));
    }
}
