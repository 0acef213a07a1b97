/*
 * Shows a full-screen, centred popup with a live session's like count, viewer count and elapsed
 * time, plus close, share and save buttons. The buttons call the onClose, onShare and onSave
 * lambdas, so callers should assign them before the user can tap. Each showPopup call refreshes
 * the three texts in the inflated layout and then shows the window.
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

/**
 * 关闭视频菜单弹出框
 */
class LiveIncomePopup(val context: Context) : PopupWindow(context) {

    /**
     * Each callback is a no-op by default. The close button only calls onClose and never dismisses
     * the window, so the caller's handler has to close it.
     */
    var onClose: () -> Unit = { }
    var onShare: () -> Unit = { }
    var onSave: () -> Unit = { }
    lateinit var inflate: View

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        // Touches outside the window do not dismiss it, so the window closes only through code the
        // caller runs.
        isOutsideTouchable = false
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_close_live, null)
        contentView = inflate
        inflate.findViewById<View>(R.id.v_close).setOnClickListener {
            onClose()
        }
        inflate.findViewById<View>(R.id.v_share).setOnClickListener {
            onShare()
        }
        inflate.findViewById<View>(R.id.v_save).setOnClickListener {
            onSave()
        }
    }

    fun showPopup(view: View, loveNum: Int, startTime: Long, viewCount: Int) {
        val love = inflate.findViewById<TextView>(R.id.v_love_count)
        love.text = loveNum.toString()
        val viewMember = inflate.findViewById<TextView>(R.id.v_live_member)
        viewMember.text = viewCount.toString()
        // Elapsed whole seconds, rounded down. For example, 3,725,000 ms since startTime gives
        // 3725.
        val time = (System.currentTimeMillis() - startTime) / 1000

        // From 3725 seconds: hour = 1, min = 2 and sec = 5, which is shown as "1:02:05".
        val hour = time / 3600

        val min = time % 3600 / 60
        val sec = time % 3600 % 60

        // 00:00:00时分秒
        val sb = StringBuilder()
        // Hours are never zero-padded, so 5 hours shows as "5:…". Only zero becomes "00".
        if (hour == 0L) {//小时为0，显示成00
            sb.append("00")
        } else {
            sb.append(hour.toString())
        }
        sb.append(":")
        if (min == 0L) {//分钟为0，显示成00
            sb.append("00")
        } else if (min < 10) {//分钟小于10，补零。
            sb.append("0")
            sb.append(min.toString())
        } else {
            sb.append(min.toString())
        }
        sb.append(":")
        if (sec == 0L) {//秒为0，显示成00
            sb.append("00")
        } else if (sec < 10) {//秒小于10，补零。
            sb.append("0")
            sb.append(sec.toString())
        } else {
            sb.append(sec.toString())
        }
        val t = inflate.findViewById<TextView>(R.id.v_live_time)
        t.text = sb.toString()
        this.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
