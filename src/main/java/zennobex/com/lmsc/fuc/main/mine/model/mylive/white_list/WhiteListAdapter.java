/*
 * Binds each white-list entry to an adapter_white_list row: a circle-cropped avatar, the nickname,
 * a VIP badge and level, the summary and an ID line. The row's delete button is registered as a
 * child view, so taps on it reach the fragment's onItemChildClick with the row position.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class WhiteListAdapter extends BaseQuickAdapter<WhiteListModel.DataEntity.ListEntity, BaseViewHolder> {


    public WhiteListAdapter(List<WhiteListModel.DataEntity.ListEntity> data) {
        super(R.layout.adapter_white_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WhiteListModel.DataEntity.ListEntity item) {
        // The header value goes through ImageUrlHelper before loading; the default user image
        // shows while it loads.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getHeader()))
                .asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_name, item.getNickname());
        // Only the exact string "0" takes the first branch, which clears the level text. Any other
        // value, null included, takes the second branch and shows that value as the level.
        if ("0".equals(item.getV())) {
            helper.setGone(R.id.iv_vip, false);
            helper.setText(R.id.tv_vip_level, "");
        } else {
            helper.setGone(R.id.iv_vip, true);
            helper.setText(R.id.tv_vip_level, item.getV());
        }
        helper.setText(R.id.tv_fans_description, item.getSummary());
        // A non-empty pretty id is shown in place of the plain id. For example, a pretty id of ""
        // falls back to "ID: " plus getId(), and the location flag is set to false.
        if (!TextUtils.isEmpty(item.getPretty_id())) {
            helper.setGone(R.id.tv_location, true);
            helper.setText(R.id.tv_id, "ID: " + item.getPretty_id());
        } else {
            helper.setGone(R.id.tv_location, false);
            helper.setText(R.id.tv_id, "ID: " + item.getId());
        }
        // Without this registration, taps on the delete button would not reach onItemChildClick.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
