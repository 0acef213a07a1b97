/*
 * Fills one row per live preview with its cover image, title, price badge, view count and a fixed
 * badge label.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class AllAudioAdapter extends BaseQuickAdapter<AllAudioModel.DataBean.LiveBean.ListBean, BaseViewHolder> {

    public AllAudioAdapter(int layoutResId, List<AllAudioModel.DataBean.LiveBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAudioModel.DataBean.LiveBean.ListBean item) {
        // The item's cover path is appended to a fixed host, and the launcher icon is shown if
        // loading fails.
        Glide.with(mContext)
                .load("http://www.media-host.example" + item.getCover_image())
                .error(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.title, item.getTitle());

        // A null price or one not above zero passes false to setGone for the badge and price
        // views; otherwise both get true and the price text is filled in.
        if (item.getPrice() == null || !(Float.parseFloat(item.getPrice()) > 0)) {
            helper.setGone(R.id.is_charge, false);
            helper.setGone(R.id.res_price, false);
        } else {
            helper.setGone(R.id.is_charge, true);
            helper.setGone(R.id.res_price, true);
            helper.setText(R.id.res_price, item.getPrice());
        }
        helper.setText(R.id.play_number, item.getViews());
        // The resource count view is hidden on every row.
        helper.setGone(R.id.res_number, false);
        helper.setText(R.id.is_charge, "预告");
    }
}
