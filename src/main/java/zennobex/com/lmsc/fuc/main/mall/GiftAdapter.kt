/*
 * Binds one gift per grid cell, showing its price with a unit chosen by exchange type, its title
 * and its image, and keeps one highlighted selection within this adapter's list. A tap records the
 * cell's position, passes the gift to onGiftClick and rebinds every cell so only the tapped one
 * keeps the highlight background.
 */
package zennobex.com.lmsc.fuc.main.mall

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.GiftListModel
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class GiftAdapter(
    layoutResId: Int,
    data: List<GiftListModel.DataBean>?,
    page: Int,
    last_page_num: Int
) :
    BaseQuickAdapter<GiftListModel.DataBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Callback set by the caller and run on each tap with the tapped gift; by default it does
     * nothing.
     */
    var onGiftClick: (GiftListModel.DataBean) -> Unit = {}
    /**
     * 用来标记在哪一页
     */
    private val mTag = page * last_page_num

    override fun convert(helper: BaseViewHolder, bean: GiftListModel.DataBean) {
        val layoutPosition = helper.layoutPosition
        // Type 1 is labelled 金币 and type 2 积分; any other type sets no text, so a recycled view
        // keeps its earlier label.
        if (bean.exchange_type == 1) {
            helper.setText(R.id.number, bean.amount.toString() + "金币")
        } else if (bean.exchange_type == 2) {
            helper.setText(R.id.number, bean.amount.toString() + "积分")
        }
        helper.setText(R.id.name, bean.title)
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(bean.img))
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(helper.getView<View>(R.id.icon) as ImageView)
        if (selectPosition == helper.adapterPosition) {
            helper.setBackgroundRes(R.id.item, R.drawable.shape_gift_bg)
        } else {
            helper.getView<View>(R.id.item).setBackgroundResource(0)
        }
        helper.getView<View>(R.id.item).setOnClickListener { v ->
            selectPosition = helper.adapterPosition
            onGiftClick(bean)
            notifyDataSetChanged()

        }
    }

    /**
     * Adapter position of the highlighted cell, with -1 meaning none. It belongs to this adapter,
     * so each page keeps its own selection.
     */
    private var selectPosition = -1
}
