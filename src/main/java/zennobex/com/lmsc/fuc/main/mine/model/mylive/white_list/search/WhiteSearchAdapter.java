/*
 * Binds each whitelist search result into a row: a circular avatar, the nickname and ID with the
 * first match of WhiteSearchActivity.mKeyword coloured red, the VIP level, the summary, and an
 * add/remove whitelist button. The button's label follows the item's white flag. Its clicks are
 * forwarded to the activity's onItemChildClick.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.search;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * @FileName: WhiteSearchAdapter.java
 */

public class WhiteSearchAdapter extends BaseQuickAdapter<WhiteSearchModel.DataBean, BaseViewHolder> {


    public WhiteSearchAdapter(List<WhiteSearchModel.DataBean> data) {
        super(R.layout.adapter_black, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhiteSearchModel.DataBean item) {
        Glide.with(mContext).
                load(ImageUrlHelper.getRealImageUrl(item.getHeader())).asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.iv_header));
        // Only the first occurrence is coloured. For nickname "abab" and keyword "ab", indexOf
        // returns 0, so the span covers characters 0 to 2.
        if (item.getNickname().contains(WhiteSearchActivity.mKeyword)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getNickname());
            int start = item.getNickname().indexOf(WhiteSearchActivity.mKeyword);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E31B19")), start, start + WhiteSearchActivity.mKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_nickname, spannableString);
        } else {
            helper.setText(R.id.tv_nickname, item.getNickname());
        }

        String p_id;
        // A non-empty pretty_id replaces the plain id in the text and sets the iv_p view flag to
        // true.
        if (!TextUtils.isEmpty(item.getPretty_id())) {
            helper.setGone(R.id.iv_p, true);
            p_id = "ID: " + item.getPretty_id();
        } else {
            helper.setGone(R.id.iv_p, false);
            p_id = "ID: " + item.getId();
        }

        // The match is tested against the whole "ID: " text, so a keyword that covers part of the
        // prefix is highlighted too.
        if (p_id.contains(WhiteSearchActivity.mKeyword)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(p_id);
            int i = p_id.indexOf(WhiteSearchActivity.mKeyword);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E31B19")), i, i + WhiteSearchActivity.mKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_id, spannableString);
        } else {
            helper.setText(R.id.tv_id, p_id);
        }


        // Level "0" hides the VIP icon and blanks the level text; any other value is shown as is.
        if ("0".equals(item.getLv())) {
            helper.setGone(R.id.iv_vip, false);
            helper.setText(R.id.tv_vip_level, "");
        } else {
            helper.setGone(R.id.iv_vip, true);
            helper.setText(R.id.tv_vip_level, item.getLv());
        }
        helper.setText(R.id.tv_fans_description, item.getSummary());
        // White 0 shows the "add to whitelist" label; any other value shows "remove from
        // whitelist".
        if (0 == item.getWhite()) {
            helper.setText(R.id.tv_delete, "添加白名单");
        } else {
            helper.setText(R.id.tv_delete, "移除白名单");
        }
        // Registering tv_delete sends its clicks to the OnItemChildClickListener rather than
        // treating them as a row click.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
