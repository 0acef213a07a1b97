/*
 * Shows one album per row, with its title, update time, cover and price. Whether the price views
 * appear depends on the price parsed as a number.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class AlbumAdapter extends BaseQuickAdapter<LiveAlbum.DataEntity.ListEntity, BaseViewHolder> {
    public AlbumAdapter(List<LiveAlbum.DataEntity.ListEntity> data) {
        super(R.layout.adapter_mine_album, data);
    }

    @Override protected void convert(BaseViewHolder helper, LiveAlbum.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_album_name, item.getTitle());
        // The Chinese prefix reads "updated at" before the server timestamp.
        helper.setText(R.id.tv_album_time, "更新于" + item.getUpdated_at());

        // The parsed fee is used only for the visibility checks below. The text view still shows
        // the raw price string.
        double fee = DoubleUtil.getDefaultZeroDouble(item.getPrice());
        helper.setText(R.id.tv_charge, item.getPrice());
        helper.setVisible(R.id.iv_is_charge, fee > 0);
        // Paid albums show the charge icon, amount and paid label; the icon and amount stay in
        // layout when hidden, the label does not.
        helper.setGone(R.id.tv_is_charge, fee > 0);
        helper.setVisible(R.id.tv_charge, fee > 0);
        // Glide shows the default user image until the cover, resolved through ImageUrlHelper, has
        // loaded.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getCover_image())).placeholder(R.mipmap.mine_default_user).into(((ImageView) helper.getView(R.id.iv_album)));
        // A tap on the menu icon is reported as an item-child click, which MyAlbumActivity turns
        // into the album menu.
        helper.addOnClickListener(R.id.iv_menu);
    }
}
