/*
 * Collects a whole-number amount in a centered popup and passes it to onClickConfirm. Confirm
 * trims the field. Empty or non-integer input shows a prompt toast. Otherwise confirm invokes the
 * callback without dismissing the popup, while cancel dismisses it. show displays the popup and
 * toggles the soft keyboard.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow

import com.blankj.utilcode.util.KeyboardUtils

import zennobex.com.lmsc.R
import zennobex.com.lmsc.lib.common.utils.ToastyUtils

/**
 * 金额输入弹窗
 */
class InputMoneyPopup(context: Context) : PopupWindow(context) {

    var onClickConfirm: (money: Int) -> Unit = {}

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        // Together with the background drawable set above, this lets a touch outside the popup
        // dismiss it.
        isOutsideTouchable = true

        val view = View.inflate(context, R.layout.popup_input_noney, null)
        contentView = view

        view.findViewById<View>(R.id.v_cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.v_confirm).setOnClickListener {
            // The field is read at click time, so the amount reflects the text present when
            // confirm is pressed.
            val moneyView = view.findViewById<EditText>(R.id.v_money)
            val inputText = moneyView.text.toString().trim()
            if (inputText.isEmpty()) {
                ToastyUtils.showShort("请输入金额")
                return@setOnClickListener
            }
            // toIntOrNull gives null for text that is not a whole number or exceeds Int range, such as "1.5"
            // or "99999999999".
            val money = inputText.toIntOrNull()
            if (money == null) {
                ToastyUtils.showShort("请输入金额")
                return@setOnClickListener
            }
            // Negative input such as "-5" parses and is passed on; only empty and non-integer text
            // are rejected before this call.
            onClickConfirm.invoke(money)
        }

    }

    fun show(view: View) {
        showAtLocation(view, Gravity.CENTER, 0, 0)
        // toggleSoftInput flips the keyboard's current state, so it opens the keyboard only if the
        // keyboard is hidden at that moment.
        KeyboardUtils.toggleSoftInput()
    }

}
