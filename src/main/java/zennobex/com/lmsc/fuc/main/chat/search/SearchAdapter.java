/*
 * Fills each search result row with a circle-cropped avatar, the nickname, an "ID: " line, a level
 * badge and the summary. Where the nickname or the ID line contains the keyword from
 * ChatSearchActivity.mSearchName1, the first occurrence is colored; otherwise plain text is set.
 * The delete view of the row layout is switched off in every row.
 */
package zennobex.com.lmsc.fuc.main.chat.search;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SearchAdapter extends BaseQuickAdapter<SearchModel.DataBean.ListBean, BaseViewHolder> {


    public SearchAdapter(List<SearchModel.DataBean.ListBean> data) {
        // The activity passes null as the initial data; rows arrive later through setNewData and
        // addData.
        super(R.layout.adapter_black, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchModel.DataBean.ListBean item) {
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getHeader()))
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .transform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.icon));
        String name = item.getNickname();

        // Only the first match is colored, from index to index plus the keyword length. For
        // nickname "abcab" and keyword "ab", index is 0 and the span covers 0 to 2, so the second
        // "ab" stays plain.
        if (name.contains(ChatSearchActivity.mSearchName1)) {
            int index = item.getNickname().indexOf(ChatSearchActivity.mSearchName1);

            SpannableStringBuilder style;
            style = new SpannableStringBuilder(item.getNickname());
            /**
             * SPAN_INCLUSIVE_INCLUSIVE   前后都包括。
             SPAN_EXCLUSIVE_INCLUSIVE   前不包括，后包括。
             SPAN_INCLUSIVE_EXCLUSIVE   前包括，后不包括。
             SPAN_EXCLUSIVE_EXCLUSIVE   前后都不包括。
             */
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#E31B19")), index, index + ChatSearchActivity.mSearchName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_name, style);
        } else {
            helper.setText(R.id.tv_name, item.getNickname());

        }
        String id1 = null;
        // A non-empty pretty id is shown in preference to the plain id. The tag view is set with
        // true in this branch and false in the other.
        if (!TextUtils.isEmpty(item.getPretty_id())) {
            helper.setGone(R.id.tv_id_tag, true);
            id1 = "ID: " + item.getPretty_id();
        } else {
            helper.setGone(R.id.tv_id_tag, false);
            id1 = "ID: " + item.getId();
        }

        // The match is checked against the whole line, "ID: " prefix included. For the line "ID:
        // 1234" and keyword "23", index is 5 and the span covers 5 to 7.
        if (id1.contains(ChatSearchActivity.mSearchName1)) {
            int index = id1.indexOf(ChatSearchActivity.mSearchName1);

            SpannableStringBuilder style;
            style = new SpannableStringBuilder(id1);

            style.setSpan(new ForegroundColorSpan(Color.parseColor("#E31B19")), index, index + ChatSearchActivity.mSearchName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_id, style);

        } else {
            helper.setText(R.id.tv_id, id1);

        }


        // Only the exact string "0" takes this branch; any other value, null included, goes to the
        // else branch and is shown as the level text.
        if ("0".equals(item.getLv())) {
            helper.setGone(R.id.iv_vip, false);
            helper.setText(R.id.tv_vip_level, "");
        } else {
            helper.setGone(R.id.iv_vip, true);
            helper.setText(R.id.tv_vip_level, item.getLv());
        }
        helper.setText(R.id.tv_fans_description, item.getSummary());
        helper.setGone(R.id.tv_delete, false);
    }
}
