/*
 * Binds one top-level comment per row: avatar, name, text, time, like count and like box, plus a
 * preview of its replies built by hand inside comment_list. Clicks on the praise and reply views
 * are registered as child clicks, which CommentsActivity handles.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * 所有评论
 */
public class CommentsAdapter extends BaseQuickAdapter<CommentsModel.DataBean.ListBeanX, BaseViewHolder> {

    public CommentsAdapter(int layoutResId, List<CommentsModel.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsModel.DataBean.ListBeanX bean) {
        // A header containing "http" is loaded as given; any other value is treated as a path and
        // prefixed with a fixed host. Both fall back to the launcher icon on error.
        if (bean.getHeader().contains("http"))
            Glide.with(mContext).load(bean.getHeader()).error(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.icon));
        else
            Glide.with(mContext).load("http://www.img-host.example" + bean.getHeader()).error(R.mipmap.ic_launcher)
                    .into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, bean.getNickname());
        helper.setText(R.id.content, bean.getComment());
        helper.setText(R.id.time, bean.getCreated_at());
        helper.setText(R.id.number, bean.getLikes() + "");
        LinearLayout linearLayout = helper.getView(R.id.comment_list);
        helper.setChecked(R.id.praise, bean.getHas_likes() == 1);
        helper.addOnClickListener(R.id.praise);
        helper.addOnClickListener(R.id.reply);
        // Rows are recycled, so reply views added for an earlier comment are removed before new
        // ones are built.
        linearLayout.removeAllViews();
        // getReply() and its list must not be null; an empty list hides the preview.
        List<CommentsModel.DataBean.ListBeanX.ReplyBean.ListBean> list = bean.getReply().getList();
        int size = list.size();
        if (size > 0) {
            // recycled holders may have hidden the list before
            linearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                CommentsModel.DataBean.ListBeanX.ReplyBean.ListBean item = list.get(i);
                View view = View.inflate(mContext, R.layout.comment_item, null);
                TextView item_name = (TextView) view.findViewById(R.id.item_name);
                TextView item_content = (TextView) view.findViewById(R.id.item_content);
                if (i <= 3) {
                    item_name.setText(item.getNickname() + "：");
                    item_content.setText(item.getComment());
                }
                linearLayout.addView(view);
            }
            // With three or more replies, a last line shows the server's total reply count. For
            // example, 3 replies listed out of 12 gives a line with 12.
            if (list.size() >= 3) {
                View view = View.inflate(mContext, R.layout.comment_item, null);
                TextView item_name = (TextView) view.findViewById(R.id.item_name);
                item_name.setText("查看全部" + bean.getReply().getCount() + "条回复");
                linearLayout.addView(view);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
