/*
 * Renders one row per fan: a round avatar loaded with Glide, the nickname, the VIP level, the
 * summary, a display ID and a follow toggle. The toggle's wording, colour and background follow
 * the entry's hasFans flag. The owner ID passed in at construction decides, the same way for every
 * row, how the toggle button's visibility is set.
 */
package zennobex.com.lmsc.fuc.main.mine.model.fans;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class FansAdapter extends BaseQuickAdapter<FansModel.DataEntity.ListEntity, BaseViewHolder> {
    /**
     * Owner whose fans are listed; FansFragment passes "0" for the current user. It must be
     * non-null, since convert calls equals on it.
     */
    private String mT_user_id;

    public FansAdapter(List<FansModel.DataEntity.ListEntity> data, String t_user_id) {
        super(R.layout.adapter_my_fans, data);
        mT_user_id = t_user_id;
    }

    @Override
    protected void convert(final BaseViewHolder holder, FansModel.DataEntity.ListEntity item) {
        final ImageView userPhoto = holder.getView(R.id.iv_user_photo);
        // Loads the header URL through ImageUrlHelper as a bitmap, shows the default user image
        // until it arrives and crops it to a circle.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getHeader())).asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CropCircleTransformation(mContext))
                .into(userPhoto);
        holder.setText(R.id.tv_user_name, item.getNickname());
        // A level of "0" means no VIP: the badge gets setGone false and the level text is cleared,
        // which also wipes text left over from a recycled row.
        if ("0".equals(item.getV())) {
            holder.setGone(R.id.iv_vip, false);
            holder.setText(R.id.tv_vip_level, "");
        } else {
            holder.setGone(R.id.iv_vip, true);
            holder.setText(R.id.tv_vip_level, item.getV());
        }
        // hasFans "0" shows the red follow label; any other value, including null, shows the
        // unfollow style. FansFragment.onCollection flips this flag after a successful request.
        if ("0".equals(item.getHasFans())) {
            holder.setText(R.id.tv_delete, "添加关注");
            holder.setTextColor(R.id.tv_delete, MowApplication.getApplication().getResources().getColor(R.color.color_red));
            holder.setBackgroundRes(R.id.tv_delete, R.drawable.bg_add_control);
        } else {
            holder.setText(R.id.tv_delete, "取消关注");
            holder.setTextColor(R.id.tv_delete, MowApplication.getApplication().getResources().getColor(R.color.c_ccb55b));
            holder.setBackgroundRes(R.id.tv_delete, R.drawable.bg_cancel_control);
        }
        holder.setText(R.id.tv_fans_description, item.getSummary());
        // Shows pretty_id when it is non-empty and otherwise falls back to the plain id, so a row
        // shows either "ID: " plus the pretty id or "ID: " plus the numeric id.
        if (!TextUtils.isEmpty(item.getPretty_id())) {
            holder.setGone(2131296617, true);
            holder.setText(R.id.tv_id, "ID: " + item.getPretty_id());
        } else {
            holder.setGone(2131296617, false);
            holder.setText(R.id.tv_id, "ID: " + item.getId());

        }

        // Registers the button for child clicks, which FansFragment handles as the follow or
        // unfollow action.
        holder.addOnClickListener(R.id.tv_delete);
        if (mT_user_id.equals("0")) {
            holder.setGone(R.id.tv_delete, true);
        } else {
            holder.setGone(R.id.tv_delete, false);

        }
    }
}
