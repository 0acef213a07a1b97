/*
 * Adapter for a ranked viewer list. Each row loads the viewer's avatar as a circle image and shows
 * a medal icon only for the first three positions.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.GlideCircleTransform;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ViewerListModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class RankAdapter extends BaseQuickAdapter<ViewerListModel.DataBean,BaseViewHolder> {

    public RankAdapter(int layoutResId){
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, ViewerListModel.DataBean item) {
        // Placeholder and error both use the rank background, so a row still shows a shape while
        // loading or when the image fails.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(ImageUrlHelper.getRealImageUrl(item.header)))
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.shape_live_rank_bg)
                .error(R.drawable.shape_live_rank_bg)
                .into((ImageView) helper.getView(R.id.rank_icon));

        // Set visible first because a row view can be reused for another position; one hidden at
        // position 5 must show again at position 0.
        helper.setVisible(R.id.level,true);
        // Positions 0, 1 and 2 get rank_1 to rank_3; position 3, for example, falls to default and
        // hides the icon.
        switch (helper.getAdapterPosition()){
            case 0:
                helper.setImageResource(R.id.level,R.mipmap.rank_1);
                break;
            case 1:
                helper.setImageResource(R.id.level,R.mipmap.rank_2);
                break;
            case 2:
                helper.setImageResource(R.id.level,R.mipmap.rank_3);
                break;
                default:
                    helper.setVisible(R.id.level,false);
                    break;
        }
    }
}
