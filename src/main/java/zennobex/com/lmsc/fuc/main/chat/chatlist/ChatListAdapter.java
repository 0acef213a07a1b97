/*
 * Renders one conversation row from a ChatModel: send time, latest message text, level, name,
 * unread badge and avatar. Clicks on the delete button and on the row body are both forwarded as
 * child clicks, which ChatListFragment tells apart by view id.
 */
package zennobex.com.lmsc.fuc.main.chat.chatlist;

import com.blankj.utilcode.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class ChatListAdapter extends BaseQuickAdapter<ChatModel, BaseViewHolder> {

    public ChatListAdapter(int layoutResId, List<ChatModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatModel chatModel) {
        // The millisecond send time is formatted as two-digit month and day followed by 24-hour
        // hour and minute.
        baseViewHolder.setText(R.id.time, TimeUtils.millis2String(chatModel.time, new SimpleDateFormat("MM月dd日 HH:mm")));

        EmojiconTextView textView = baseViewHolder.getView(R.id.signature);

        textView.setText(chatModel.signature);

        baseViewHolder.setText(R.id.grade, chatModel.lv);
        baseViewHolder.setText(R.id.name, chatModel.name);
        // Unread counts above 99 show "99+", zero or negative counts hide the badge, and counts
        // from 1 to 99 show the number. So 150 gives "99+" and 5 gives "5".
        if (chatModel.number > 99) {
            baseViewHolder.setGone(R.id.number, true);
            baseViewHolder.setText(R.id.number, "99+");
        } else if (chatModel.number <= 0) {
            baseViewHolder.setGone(R.id.number, false);
        } else {
            baseViewHolder.setGone(R.id.number, true);
            baseViewHolder.setText(R.id.number, "" + chatModel.number);
        }


        GlideUtils.setImageUrl(mContext, chatModel.header, (CircleImageView) baseViewHolder.getView(R.id.icon));

        baseViewHolder.addOnClickListener(R.id.delete);
        baseViewHolder.addOnClickListener(R.id.item);
    }
}
