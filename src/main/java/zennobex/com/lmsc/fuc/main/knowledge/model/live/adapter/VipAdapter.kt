/*
 * Binds one page of VIP plans into grid items, showing the fee with a per-month suffix, the name,
 * and an icon that Glide loads from the URL returned by ImageUrlHelper. It tracks one selected
 * adapter position. Tapping an item records that position, reports the item through onVipClick,
 * then redraws every row so only the selected row keeps the highlight.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.VipListModel
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class VipAdapter(layoutResId: Int, data: List<VipListModel.DataBean>?, page: Int, last_page_num: Int) : BaseQuickAdapter<VipListModel.DataBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Adapter position of the highlighted item, or -1 when nothing is selected; convert compares
     * it with each holder's adapterPosition.
     */
    internal var selectPosition = -1 //默认没有选中
    private val mTag = page * last_page_num

    var onVipClick: (vipListModel: VipListModel.DataBean) -> Unit = {}

    override fun convert(helper: BaseViewHolder, item: VipListModel.DataBean) {
        var position = helper.layoutPosition

        helper.setText(R.id.number, item.first_fee.toString() + "元/月")
        helper.setText(R.id.name, item.name)
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.icon)).into(helper.getView<ImageView>(R.id.icon))

        if (selectPosition == helper.adapterPosition) {
            helper.setBackgroundRes(R.id.container, R.drawable.shape_gift_bg)
        } else {
            // Clearing the background with resource 0 matters because a recycled holder may still
            // carry the highlight from an earlier bind.
            helper.getView<View>(R.id.container).setBackgroundResource(0)
        }

        helper.getView<View>(R.id.container).setOnClickListener {
            selectPosition = helper.adapterPosition
            onVipClick.invoke(item)
            // Rebinding every row is what removes the highlight from the previously selected item.
            notifyDataSetChanged()
        }
    }
}
