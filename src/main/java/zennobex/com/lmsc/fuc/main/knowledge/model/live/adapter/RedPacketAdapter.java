/*
 * Adapter for a red packet list. Each row shows the nickname, the amount after a yuan sign, and
 * the avatar cropped to a circle.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.GlideCircleTransform;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.RedPackListModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class RedPacketAdapter extends BaseQuickAdapter<RedPackListModel.DataBean.ListBean, BaseViewHolder> {

    public RedPacketAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackListModel.DataBean.ListBean item) {
        helper.setText(R.id.name, item.getNickname());
        // The amount is joined as returned with no formatting, so 5 shows as "¥ 5".
        helper.setText(R.id.money,"¥ "+item.getAmount());
        // The launcher icon stands in both while the avatar loads and if loading fails.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getHeader()))
                .transform(new GlideCircleTransform(mContext))
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.icon));

    }
}
