/*
 * Binds each anchor in the header strip to a circular avatar, a nickname and a live marker.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.kno;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class liveListAdapter extends BaseQuickAdapter<KnoKnoModel.DataBean.AnchorBean, BaseViewHolder> {

    public liveListAdapter(int layoutResId, List<KnoKnoModel.DataBean.AnchorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, KnoKnoModel.DataBean.AnchorBean item) {
        // The header URL is passed through getRealImageUrl before loading, and the default user
        // image is shown if the load fails.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(ImageUrlHelper.getRealImageUrl(item.getHeader())))
                .error(R.mipmap.mine_default_user).into((CircleImageView) viewHolder.getView(R.id.icon));
        viewHolder.setText(R.id.name, item.getNickname());
        // The live marker's visibility follows whether the anchor has a live session, the same
        // field the fragment uses to decide on opening the live player.
        viewHolder.setGone(R.id.live, item.getLive() != null);
    }
}
