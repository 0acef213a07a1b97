/*
 * Shows a centered popup with a message, a cancel button and a confirm button. Cancel dismisses
 * the popup. Confirm sets isConfirm and calls onConfirm but leaves the popup open, so the caller
 * decides when to dismiss it.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import zennobex.com.lmsc.R

class CloseLivePopup(val context: Context) : PopupWindow(context) {

    /**
     * Set to true on confirm and never reset in this class, so it stays true if the same instance
     * is shown again.
     */
    var isConfirm = false //是否点击确认
    var onConfirm: () -> Unit = {}
    var msgView: TextView? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        // Touches outside the popup are not turned into a dismissal.
        isOutsideTouchable = false

        val view = LayoutInflater.from(context).inflate(R.layout.popup_close_live, null)
        contentView = view

        view.findViewById<View>(R.id.v_cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.v_confirm).setOnClickListener {
            isConfirm = true
            onConfirm.invoke()
        }

        msgView = view.findViewById(R.id.v_msg)

    }

    fun showPopup(view: View, msg: String? = null) {
        // A null msg keeps whatever text the view already holds, either the layout's default or
        // the last message shown.
        if (msg != null) {
            msgView?.text = msg
        }
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }


}
