/*
 * Binds each liked item into a list row: title, creation time, play count, duration, comment and
 * cover image. A row tap opens AudioPlayActivity. The tap handler converts the adapter's whole
 * current data list into SpecialDetailsModel AudioBean objects and passes it with the tapped
 * position, so the player gets the entire list in the same order and the position indexes into it.
 * The constructor registers the adapter as its own item-click listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.like;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class CollectLikeAdapter extends BaseQuickAdapter<CollectLikeModel.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    CollectLikeAdapter(int layoutResId, List<CollectLikeModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        // Registering here means each instance handles its own taps through onItemClick below,
        // with no outside listener needed.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectLikeModel.DataBean.ListBean bean) {
        // Play count and duration are set as the bean returns them.
        helper.setText(R.id.tv_collect_like_content, bean.getTitle())
                .setText(R.id.tv_collect_like_time, bean.getCreated_at())
                .setText(R.id.tv_collect_like_play_count, bean.getPlay_times())
                .setText(R.id.tv_collect_like_play_time, bean.getDuration())
                .setText(R.id.tv_collect_like_comment, bean.getComment());

        // The cover path goes through ImageUrlHelper before loading; the default user image shows
        // until the load finishes, and dontAnimate skips Glide's fade-in.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(bean.getCover_image()))
                .placeholder(R.mipmap.mine_default_user)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_collect_like_icon));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder helper, int position) {
        Intent intent = new Intent(mContext, AudioPlayActivity.class);
        // Converting the full list rather than only the tapped item keeps indices aligned, so
        // position selects the same entry in the player's list.
        ArrayList<SpecialDetailsModel.DataBean.AudioBean> data = getAudioData(getData());
        // The list and position travel under the extra keys "InfoActivity" and "position"; a
        // receiver reading any other keys would get nothing.
        intent.putExtra("InfoActivity", data);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * 将CollectLikeModel.DataBean.ListBean转换为SpecialDetailsModel.DataBean.AudioBean
     */
    private ArrayList<SpecialDetailsModel.DataBean.AudioBean> getAudioData(List<CollectLikeModel.DataBean.ListBean> list) {
        ArrayList<SpecialDetailsModel.DataBean.AudioBean> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CollectLikeModel.DataBean.ListBean listBean = list.get(i);
            // Each AudioBean starts from the (false, "") constructor and then receives ten fields
            // copied one by one from the ListBean; any field not copied keeps whatever that
            // constructor sets.
            SpecialDetailsModel.DataBean.AudioBean audioBean = new SpecialDetailsModel.DataBean.AudioBean(false, "");
            audioBean.setId(listBean.getId());
            audioBean.setAlbum_id(listBean.getAlbum_id());
            audioBean.setComment(listBean.getComment());
            audioBean.setCover_image(listBean.getCover_image());
            audioBean.setCreated_at(listBean.getCreated_at());
            audioBean.setDuration(listBean.getDuration());
            audioBean.setPlay_times(listBean.getPlay_times());
            audioBean.setPrice(listBean.getPrice());
            audioBean.setTitle(listBean.getTitle());
            audioBean.setVideo_url(listBean.getVideo_url());
            datas.add(audioBean);
        }
        return datas;
    }
}
