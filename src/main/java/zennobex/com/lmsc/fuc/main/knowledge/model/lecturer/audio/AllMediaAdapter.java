/*
 * Binds one album row: cover image, title, paid badge and price, play count, duration and update
 * time, all taken from a ListBeanXX item. Paid status is decided per row from the price string,
 * matching the free or paid rule AllMediaActivity uses on tap.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class AllMediaAdapter extends BaseQuickAdapter<LecturerInfoModel.DataBean.AlbumBean.ListBeanXX, BaseViewHolder> {

    public AllMediaAdapter(int layoutResId, List<LecturerInfoModel.DataBean.AlbumBean.ListBeanXX> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LecturerInfoModel.DataBean.AlbumBean.ListBeanXX item) {
        // The cover path is appended to a fixed host to form the image URL. A failed load shows
        // the launcher icon.
        Glide.with(mContext).load("http://www.media-host.example" + item.getCover_image())
                .error(R.mipmap.ic_launcher)
                .into((CircleImageView) helper.getView(R.id.icon));
        helper.setText(R.id.title,item.getTitle());

        // The badge and price are shown only for a price above zero. A null or zero price hides
        // both, and a non-numeric one makes parseFloat throw.
        if (item.getPrice() != null && Float.parseFloat(item.getPrice()) > 0){
            helper.setGone(R.id.is_charge,true);
            helper.setGone(R.id.res_price,true);
            helper.setText(R.id.res_price,item.getPrice());
        }else {
            helper.setGone(R.id.is_charge,false);
            helper.setGone(R.id.res_price,false);
        }

        helper.setText(R.id.play_number,item.getPlay_times());
        helper.setText(R.id.res_number,item.getDuration());
        helper.setText(R.id.res_price,item.getPrice());
        helper.setText(R.id.time,item.getUpdated_at());

    }
}
