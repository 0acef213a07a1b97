/*
 * Presents a full-width message input dialog anchored to the bottom of the screen. Send trims the
 * text and shows a toast if the result is empty. Otherwise Send hands the text to onSend and
 * clears the field while the dialog stays open. The back key or an outside touch cancels the
 * dialog.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.popup

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import zennobex.com.lmsc.R
import zennobex.com.lmsc.lib.common.utils.ToastyUtils

/**
 * 输入消息弹框
 */
class InputMsgDialog(context: Context) : Dialog(context) {


    var onSend: (msg: String) -> Unit = {}

    init {

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_input_msg, null),
                LinearLayout.LayoutParams(-1, -2))
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width and
        // sizes its height to its content.
        getWindow()?.getAttributes()?.width = -1
        getWindow()?.getAttributes()?.height = -2
        getWindow()?.setGravity(Gravity.BOTTOM)
        getWindow()?.setWindowAnimations(R.style.PopWindowAnimStyle)
        getWindow()?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))

        // This lookup depends on setContentView having run above; moving it earlier would leave no
        // view to find.
        this.findViewById<TextView>(R.id.send_message).setOnClickListener {
            val text = this.findViewById<EditText>(R.id.et_message)
            val inputText = text.text.toString().trim()
            if (inputText.isEmpty()) {
                ToastyUtils.showShort("请输入信息内容")
                return@setOnClickListener
            }
            onSend.invoke(inputText)

            // The field is cleared only after onSend returns, so the callback gets the text before
            // it is erased.
            this.findViewById<EditText>(R.id.et_message).setText("")
        }

    }
}
