/*
 * Binds each recommended anchor into the horizontal row. The header image is loaded into a
 * circular image view and the nickname is set. The VIP badge is shown whenever V is anything other
 * than exactly "0", including null.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.hot;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class HotRecommendAdapter extends BaseQuickAdapter<HotModel.DataBean.AnchorBean, BaseViewHolder> {
    public HotRecommendAdapter(int layoutResId, List<HotModel.DataBean.AnchorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotModel.DataBean.AnchorBean item) {
        GlideUtils.setImageUrl(mContext, item.getHeader(), (CircleImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.name, item.getNickname());
        helper.setGone(R.id.is_vip, !"0".equals(item.getV()));
    }
}
