/*
 * Binds each blocked user's profile record into one row of the block list: a circle-cropped
 * avatar, nickname, VIP badge and level, display ID and summary. The delete button's clicks are
 * forwarded as child clicks to whichever listener the owning fragment registers.
 */
package zennobex.com.lmsc.fuc.main.chat.black;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.chat.info.ChatListModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class BlackAdapter extends BaseQuickAdapter<ChatListModel.DataBean, BaseViewHolder> {

    public BlackAdapter(List<ChatListModel.DataBean> list) {
        super(R.layout.adapter_black, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatListModel.DataBean chatModel) {
        // The stored header path goes through ImageUrlHelper before loading, and the launcher icon
        // shows until the bitmap arrives.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(chatModel.getHeader()))
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .transform(new CropCircleTransformation(mContext))
                .into((ImageView) baseViewHolder.getView(R.id.item_my_header));

        baseViewHolder.setText(R.id.item_tv_name, chatModel.getNickname());

        // Only a level of exactly "0" hides the badge and clears the text; any other value, null
        // included, shows the badge with that value. Under BaseQuickAdapter's convention,
        // setGone(id, false) removes the view.
        if ("0".equals(chatModel.getLv())) {
            baseViewHolder.setGone(R.id.iv_vip, false);
            baseViewHolder.setText(R.id.tv_vip_level, "");
        } else {
            baseViewHolder.setGone(R.id.iv_vip, true);
            baseViewHolder.setText(R.id.tv_vip_level, chatModel.getLv());
        }

        // A non-empty pretty ID is shown instead of the plain ID, and it also makes the view with
        // the raw numeric id visible; otherwise that view is removed.
        if (!TextUtils.isEmpty(chatModel.getPretty_id())) {
            baseViewHolder.setGone(2131296617, true);
            baseViewHolder.setText(R.id.tv_id, "ID: " + chatModel.getPretty_id());
        } else {
            baseViewHolder.setGone(2131296617, false);
            baseViewHolder.setText(R.id.tv_id, "ID: " + chatModel.getId());
        }

        baseViewHolder.setText(R.id.tv_fans_description, chatModel.getSummary());
        baseViewHolder.addOnClickListener(R.id.tv_delete);
    }
}
