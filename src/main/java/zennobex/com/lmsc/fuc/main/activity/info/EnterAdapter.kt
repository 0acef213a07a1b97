/*
 * Binds each entry-list bean to one row: the avatar with rounded corners, nickname, number, vote
 * count and a rank taken from the row's position. Taps on the two buttons go to caller-set
 * callbacks. Both callbacks do nothing until a caller assigns them.
 */
package zennobex.com.lmsc.fuc.main.activity.info

import android.text.Html
import android.widget.ImageView

import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import net.lucode.hackware.magicindicator.buildins.UIUtil

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class EnterAdapter(layoutResId: Int) : BaseQuickAdapter<AcInfoModel.DataBean.EnterListBean, BaseViewHolder>(layoutResId) {
    var isShowLevel = true
    var onEnter: (AcInfoModel.DataBean.EnterListBean) -> Unit = {}
    var onCanvassClick: (Int) -> Unit = {}
    override fun convert(helper: BaseViewHolder, item: AcInfoModel.DataBean.EnterListBean) {
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.header))
                .placeholder(R.mipmap.mine_default_user)
                .error(R.mipmap.mine_default_user)
                .bitmapTransform(RoundedCornersTransformation(mContext, UIUtil.dip2px(mContext, 10.0), 0))
                .into(helper.getView<ImageView>(R.id.v_icon))
        helper.setText(R.id.v_name, item.nickname)
        helper.setText(R.id.v_number, item.id.toString() + "号")
        helper.setText(R.id.v_enter_num, "${item.vote}票")
        // The rank is the row position plus one, shown in red, so the first row reads 第1名. It is
        // not derived from the vote count.
        helper.setText(R.id.v_level, Html.fromHtml("目前位列:第<font color='#ff0000'>" + (helper.adapterPosition + 1) + "</font>名"))
        helper.setGone(R.id.v_level, isShowLevel)
        // The position is read when the tap happens, not captured at bind time.
        helper.setOnClickListener(R.id.v_canvass) { onCanvassClick(helper.adapterPosition) }
        helper.setOnClickListener(R.id.v_enter) { onEnter.invoke(item) }
    }
}
