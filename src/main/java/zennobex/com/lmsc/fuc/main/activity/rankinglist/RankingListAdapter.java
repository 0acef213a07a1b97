/*
 * Binds one ranking entry per row. The first three rows show a "NO.n" badge and later rows show a
 * plain number. Each row then gets an optional prize label, the first photo as a round avatar, the
 * name, the entry number, the vote count and a like state. Taps on the praise view are registered
 * so they reach the activity's child-click listener.
 */
package zennobex.com.lmsc.fuc.main.activity.rankinglist;

import android.text.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class RankingListAdapter extends BaseQuickAdapter<RankingListModel.DataBean.EnterListBean, BaseViewHolder> {
    public RankingListAdapter(int layoutResId, List<RankingListModel.DataBean.EnterListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RankingListModel.DataBean.EnterListBean rankingListModel) {
        // The rank is the 1-based layout position, so the row at position 0 reads NO.1 and the row
        // at position 4 reads 5.
        int position = viewHolder.getLayoutPosition() + 1;
        // The three top cases are identical; they differ from the default only in which number
        // view is shown and in the "NO." prefix.
        switch (position) {
            case 1:
                // true shows a view and false hides it, as the prize branch below uses true when a
                // prize text exists.
                viewHolder.setGone(R.id.number1, true);
                viewHolder.setGone(R.id.number2, false);
                viewHolder.setText(R.id.number1, "NO." + position);
                break;
            case 2:
                viewHolder.setGone(R.id.number1, true);
                viewHolder.setGone(R.id.number2, false);
                viewHolder.setText(R.id.number1, "NO." + position);
                break;
            case 3:
                viewHolder.setGone(R.id.number1, true);
                viewHolder.setGone(R.id.number2, false);
                viewHolder.setText(R.id.number1, "NO." + position);
                break;
            default:
                viewHolder.setGone(R.id.number1, false);
                viewHolder.setGone(R.id.number2, true);
                viewHolder.setText(R.id.number2, "" + position);
                break;
        }
        // An empty or null prize hides the label.
        if (!TextUtils.isEmpty(rankingListModel.getPrize())) {
            viewHolder.setText(R.id.ranking, rankingListModel.getPrize());
            viewHolder.setGone(R.id.ranking,true);
        }else {
            viewHolder.setGone(R.id.ranking,false);
        }
        GlideUtils.setImageUrl(mContext, rankingListModel.getPhotos().get(0).getUrl(), (CircleImageView) viewHolder.getView(R.id.icon));
        viewHolder.setText(R.id.name, rankingListModel.getNickname());
        viewHolder.setText(R.id.number, rankingListModel.getId() + "号");
        viewHolder.setText(R.id.count, rankingListModel.getVote() + "票");
        // Only a likes value of exactly 1 marks the praise view as checked.
        viewHolder.setChecked(R.id.praise,rankingListModel.getLikes()==1?true:false);
        viewHolder.addOnClickListener(R.id.praise);
    }
}
