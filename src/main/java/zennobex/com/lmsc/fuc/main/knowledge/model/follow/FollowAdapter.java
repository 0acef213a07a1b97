/*
 * Binds one followed account per row: avatar, name, VIP badge and level, voice and fan counts and
 * summary, and exposes the follow button as a child click.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.follow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * @描述 关注的adapter
 */
public class FollowAdapter extends BaseQuickAdapter<FollowModel.DataBean.ListBean, BaseViewHolder> {
    public FollowAdapter(int layoutResId, List<FollowModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowModel.DataBean.ListBean item) {
        GlideUtils.setImageUrl(mContext, item.getHeader(), (CircleImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, item.getNickname());
        // "0".equals keeps a null v safe: null, like any value other than "0", takes the else
        // branch and shows the badge with getExp as its level text.
        if ("0".equals(item.getV())) {
            // The second argument of setGone is the visibility, so the badge is hidden only for
            // the exact string "0".
            helper.setGone(R.id.is_vip, false);
        } else {
            helper.setGone(R.id.is_vip, true);
            helper.setText(R.id.vip_level, item.getExp());
        }
        helper.setText(R.id.voice_number, "声音" + item.getMusic());
        helper.setText(R.id.fans_number, "粉丝" + item.getFans());
        helper.setText(R.id.info, item.getSummary());
        // Taps on the follow button go to the fragment's onItemChildClick, not to onItemClick.
        helper.addOnClickListener(R.id.follow);
    }
}
