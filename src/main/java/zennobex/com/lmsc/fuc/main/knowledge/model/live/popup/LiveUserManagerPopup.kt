/*
 * Shows a full-screen popup with a vertical RecyclerView whose rows come from a
 * LiveUserManagerAdapter. The adapter is created while the window is built and is exposed as
 * mAdapter, so callers supply the list data through it after construction. The close button and
 * touches outside the window both dismiss the popup.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveUserManagerAdapter

/**
 * 用户管理弹出框
 */
class LiveUserManagerPopup(context: Context) : PopupWindow(context) {
    /**
     * This is assigned once in init and is never null afterwards. Callers reach the list's data
     * through it.
     */
    var mAdapter: LiveUserManagerAdapter

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        // Unlike the close-live popup, touching outside dismisses this window.
        isOutsideTouchable = true
        val inflate = View.inflate(context, R.layout.popup_live_user_manager, null)
        inflate.findViewById<View>(R.id.v_close).setOnClickListener {
            this.dismiss()
        }
        val mListView = inflate.findViewById<RecyclerView>(R.id.v_list)
        mListView.layoutManager = LinearLayoutManager(context)
        // The layout resource passed here is the only argument the adapter receives.
        mAdapter = LiveUserManagerAdapter(R.layout.adapter_live_user_manager)
        mListView.adapter = mAdapter
        contentView = inflate
    }
}
