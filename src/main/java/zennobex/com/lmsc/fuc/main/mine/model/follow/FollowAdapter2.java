/*
 * Binds one followed-user row: a circle-cropped avatar, the nickname, a level badge, the summary,
 * a displayed ID and a follow/unfollow button. The button's label, colour and background come from
 * the row's hasFans value. The t_user_id given at construction sets the button's setGone flag for
 * every row. Taps on the button reach the adapter's child-click listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.follow;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class FollowAdapter2 extends BaseQuickAdapter<FollowModel.DataBean.ListBean,BaseViewHolder> {

    /**
     * convert calls equals on this value for every row, so it must be non-null by the time rows
     * are bound.
     */
    private String mT_user_id;

    public FollowAdapter2(List<FollowModel.DataBean.ListBean>data,String t_user_id) {
        super(R.layout.adapter_follow2,data);
        this.mT_user_id = t_user_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowModel.DataBean.ListBean data) {
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(data.getHeader()))
                .asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.iv_user_avatar));
        helper.setText(R.id.tv_user_name, data.getNickname());

        // A level of "0" gets setGone false and an empty level text. Any other value, null
        // included, is shown as the level text with setGone true.
        if ("0".equals(data.getV())) {
            helper.setGone(R.id.iv_vip, false);
            helper.setText(R.id.tv_vip_level,"");
        }else {
            helper.setGone(R.id.iv_vip, true);
            helper.setText(R.id.tv_vip_level, data.getV());
        }

        helper.setText(R.id.tv_fans_description, data.getSummary());

        // A non-empty pretty_id takes the place of the numeric id. For example, pretty_id "888"
        // gives "ID: 888" and the pretty marker gets setGone true.
        if (!TextUtils.isEmpty(data.getPretty_id())) {
            helper.setGone(R.id.tv_is_pretty,true);
            helper.setText(R.id.tv_id, "ID: "+data.getPretty_id());
        }else {
            helper.setGone(R.id.tv_is_pretty,false);
            helper.setText(R.id.tv_id, "ID: "+data.getId());
        }

        // hasFans "0" gives the red add-follow label. Any other value, null included, gives the
        // cancel label.
        if ("0".equals(data.getHasFans())) {
            helper.setText(R.id.tv_delete, "添加关注");
            helper.setTextColor(R.id.tv_delete, MowApplication.getApplication().getResources().getColor(R.color.color_red));
            helper.setBackgroundRes(R.id.tv_delete,R.drawable.bg_add_control);
        }else {
            helper.setText(R.id.tv_delete, "取消关注");
            helper.setTextColor(R.id.tv_delete, MowApplication.getApplication().getResources().getColor(R.color.c_ccb55b));
            helper.setBackgroundRes(R.id.tv_delete,R.drawable.bg_cancel_control);
        }

        // Owner id "0" passes true to setGone for the button, the same flag the VIP icon gets for
        // a non-zero level.
        if (mT_user_id.equals("0")) {
            helper.setGone(R.id.tv_delete,true);
        }else {
            helper.setGone(R.id.tv_delete,false);
        }

        // Registering the child click lets FollowFragment.onItemChildClick receive taps on this
        // button.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
