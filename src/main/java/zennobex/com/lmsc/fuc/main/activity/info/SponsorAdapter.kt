/*
 * Binds each support bean to one row with a circular avatar, the nickname and the amount given.
 */
package zennobex.com.lmsc.fuc.main.activity.info

import android.widget.ImageView

import com.bumptech.glide.Glide

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.GlideCircleTransform
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class SponsorAdapter(layoutResId: Int) : BaseQuickAdapter<AcInfoModel.DataBean.SupportBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: AcInfoModel.DataBean.SupportBean) {
        // The default user image is shown both while loading and when loading fails.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.header))
                .placeholder(R.mipmap.mine_default_user)
                .error(R.mipmap.mine_default_user)
                .transform(GlideCircleTransform(mContext))
                .into(helper.getView<ImageView>(R.id.v_icon))
        helper.setText(R.id.v_name, item.nickname)
        helper.setText(R.id.v_money, "\uFFE5${item.money}")
    }
}
