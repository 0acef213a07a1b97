/*
 * Shows a full-screen, transparent popup with goods in a horizontal list. A buy action from the
 * adapter is forwarded to onShopClick, and the adapter's close action dismisses the popup. Rows
 * arrive through the data property, whose setter pushes them into the adapter.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveShopAdapter

class ShopPopup(val context: Context) : PopupWindow(context) {

    val mAdapter: LiveShopAdapter = LiveShopAdapter(R.layout.adapter_live_shop)

    var onShopClick: (bean: LecturerInfoModel.DataBean.GoodsBean.ListBeanX) -> Unit = {}

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        isOutsideTouchable = true
        val view = LayoutInflater.from(context).inflate(R.layout.popup_shop, null)
        contentView = view
        val v_list = view.findViewById<RecyclerView>(R.id.v_list)
        v_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        v_list.adapter = mAdapter

        // These are wired once in init. Assigning onShopClick later still takes effect, because
        // the lambda reads the property each time it is called.
        mAdapter.onShopBuy = {
            onShopClick(it)
        }
        mAdapter.onShopClose = {
            dismiss()
        }
    }

    /**
     * The setter hands the list to the adapter before storing it. Reading the property returns the
     * last assigned list, or null until one is set.
     */
    var data: List<LecturerInfoModel.DataBean.GoodsBean.ListBeanX>? = null
        set(value) {
            mAdapter.setNewData(value)
            field = value
        }
}
