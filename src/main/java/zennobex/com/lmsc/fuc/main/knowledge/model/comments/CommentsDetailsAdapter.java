/*
 * Binds one reply per row on the comment detail screen, reusing the comment row layout. Each row
 * gets an avatar, name, text and time. The nested reply container is hidden on every bind, and the
 * divider, reply, number and praise views are set through setGone with false.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class CommentsDetailsAdapter extends BaseQuickAdapter<CommentDetailsModel.DataBean.ReplyBean.ListBean, BaseViewHolder> {

    public CommentsDetailsAdapter(int layoutResId, List<CommentDetailsModel.DataBean.ReplyBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDetailsModel.DataBean.ReplyBean.ListBean bean) {
        // The avatar URL is passed to GlideUtils as is, unlike CommentsAdapter, which builds the
        // URL itself.
        GlideUtils.setImageUrl(mContext, bean.getHeader(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, bean.getNickname());
        helper.setText(R.id.content, bean.getComment());
        helper.setText(R.id.time, bean.getCreated_at());
        LinearLayout linearLayout = helper.getView(R.id.comment_list);
        // Replies carry no nested replies, so this container is hidden on every bind, including
        // rows that are recycled.
        linearLayout.setVisibility(View.GONE);
        helper.setGone(R.id.line, false);
        helper.setGone(R.id.reply, false);
        helper.setGone(R.id.number, false);
        helper.setGone(R.id.praise, false);
    }
}
