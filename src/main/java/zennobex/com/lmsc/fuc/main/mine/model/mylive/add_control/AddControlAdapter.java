/*
 * Binds one search result per row: a circular avatar, the name and summary, a displayed ID, a sex
 * indicator and an add or delete button. The click listeners on both buttons are picked up by the
 * fragment's child-click handler.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class AddControlAdapter extends BaseQuickAdapter<ControlSearchResult.DataEntity, BaseViewHolder> {

    public AddControlAdapter(List<ControlSearchResult.DataEntity> data) {
        super(R.layout.adapter_add_control, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ControlSearchResult.DataEntity item) {
        // CenterCrop runs before CropCircleTransformation, so the avatar is filled square and then
        // cut to a circle; the placeholder shows while it loads.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getHeader())).asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CenterCrop(mContext), new CropCircleTransformation(mContext))
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_user_icon));
        helper.setText(R.id.tv_user_name, item.getNickname());
        helper.setText(R.id.tv_level_description, item.getSummary());


        // A non-empty pretty_id is shown instead of the plain id, for example pretty_id "8888"
        // gives "ID: 8888"; a null or empty one falls back to getId().
        if (!TextUtils.isEmpty(item.getPretty_id())) {
            helper.setGone(R.id.tv_idd, true);
            helper.setText(R.id.tv_id, "ID: " + item.getPretty_id());
        } else {
            helper.setGone(R.id.tv_idd, false);
            helper.setText(R.id.tv_id, "ID: " + item.getId());
        }

        String sex = item.getSex();
        // tv_sex and iv_sex get opposite flags, so a sex of "0" and any other value, null
        // included, take different branches.
        helper.setGone(R.id.tv_sex, "0".equals(sex));
        helper.setGone(R.id.iv_sex, !"0".equals(sex));
        // Only "1" picks the male icon; every other value, including "0" and null, sets the female
        // icon.
        helper.setImageResource(R.id.iv_sex, "1".equals(sex) ? R.mipmap.wan_sex_male
                : R.mipmap.wan_sex_female);

        String room_control = item.getRoom_control();
        // tv_add and tv_delete get opposite flags keyed on room_control "0", so the row offers one
        // of the two actions.
        helper.setGone(R.id.tv_add, "0".equals(room_control));
        helper.setGone(R.id.tv_delete, !"0".equals(room_control));
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_add);
    }
}
