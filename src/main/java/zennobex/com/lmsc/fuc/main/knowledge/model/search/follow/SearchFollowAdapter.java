/*
 * Fills one row of the anchor search results: avatar, nickname, optional VIP and level badges,
 * voice and fan counts and summary, and routes taps on the follow button to the item child click
 * listener.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.follow;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SearchFollowAdapter extends BaseQuickAdapter<SearchModel.DataBean.ListBean, BaseViewHolder> {


    public SearchFollowAdapter(int layoutResId, List<SearchModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchModel.DataBean.ListBean item) {
        // The avatar path from the item is appended to a fixed host prefix; if loading fails the
        // launcher icon is shown instead.
        Glide.with(mContext).load("http://www.media-host.example"+item.getHeader()).error(R.mipmap.ic_launcher).into((CircleImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name,item.getNickname());
        // Only the exact string "0" hides the VIP badge; null or any other value shows it with the
        // exp value as its level text.
        if ("0".equals(item.getV())){
            helper.setGone(R.id.is_vip,false);
        }else {
            helper.setGone(R.id.is_vip,true);
            helper.setText(R.id.vip_level,item.getExp());
        }
        // Same rule for the level tag: lv "3" shows "Lv:3", while "0" hides it.
        if ("0".equals(item.getLv())){
            helper.setGone(R.id.lv,false);
        }else {
            helper.setGone(R.id.lv,true);
            helper.setText(R.id.lv,"Lv:"+item.getLv());
        }
        helper.setText(R.id.voice_number,"声音"+item.getMusic());
        helper.setText(R.id.fans_number,"粉丝" +item.getFans());
        helper.setText(R.id.info,item.getSummary());
        helper.addOnClickListener(R.id.follow);
    }
}
