/*
 * Renders one album row in the seller's full album list: the cover image, the title, a charge
 * badge and price shown only for a positive price, and audio counts.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class AllAlbumAdapter extends BaseQuickAdapter<LecturerInfoModel.DataBean.AlbumBean.ListBeanXX, BaseViewHolder> {
    public AllAlbumAdapter(int layoutResId, List<LecturerInfoModel.DataBean.AlbumBean.ListBeanXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LecturerInfoModel.DataBean.AlbumBean.ListBeanXX item) {
        // The cover path is appended to a fixed host; if loading fails, Glide shows ic_launcher
        // instead.
        Glide.with(mContext).load("http://www.media-host.example" + item.getCover_image()).error(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.title, item.getTitle());
        if (item.getPrice() != null) {
            // A price such as "9.9" shows the badge and the price, while "0" or "0.00" hides both;
            // a non-numeric string throws NumberFormatException.
            if ((Float.parseFloat(item.getPrice()) > 0.0f)) {
                // setGone with true makes the view visible, and with false removes it from the
                // layout.
                helper.setGone(R.id.is_charge, true);
                helper.setGone(R.id.res_price, true);
                helper.setText(R.id.res_price, item.getPrice());
            } else {
                helper.setGone(R.id.is_charge, false);
                helper.setGone(R.id.res_price, false);
            }
        } else {
            // A null price is handled like a free album.
            helper.setGone(R.id.is_charge, false);
            helper.setGone(R.id.res_price, false);
        }

        // play_number is filled from getAudio_num as well.
        helper.setText(R.id.play_number, item.getAudio_num());
        // res_number shows the number of audio items.
        helper.setText(R.id.res_number,item.getAudio_num());
    }
}
