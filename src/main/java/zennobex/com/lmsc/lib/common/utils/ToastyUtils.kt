/*
 * Shows toasts through the hjq ToastUtils library, placed at the bottom 60 dp up, on the main
 * thread. init must be called first, because the handler and context are lateinit. Resource-id
 * overloads resolve their text through the stored context. Every public show call goes through
 * show, which moves the work to the main thread when needed.
 */
package zennobex.com.lmsc.lib.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.hjq.toast.ToastUtils

/**
 * Toast helper that always shows on the main thread, near the bottom of the screen.
 */
object ToastyUtils {
    private lateinit var UTIL_HANDLER: Handler
    /**
     * Converted from 60 dp to pixels once, when the object is first used.
     */
    private val yOffset = SizeUtils.dp2px(60f)
    private var mGravity: Int = -1
    private lateinit var mContext: Context

    /**
     * Without this call, any resId overload or any call from a background thread throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        mContext = context
        UTIL_HANDLER = Handler(Looper.getMainLooper())
    }

    fun setGravity(gravity: Int) {
        mGravity = gravity
    }

    fun showShort(text: String) {
        ToastyUtils.show(text, Toast.LENGTH_SHORT)
    }

    fun showShort(resId: Int) {
        val text: CharSequence = mContext.resources.getText(resId)
        ToastyUtils.show(text, Toast.LENGTH_SHORT)
    }

    fun showLong(text: String) {
        ToastyUtils.show(text, Toast.LENGTH_LONG)
    }

    fun showLong(resId: Int) {
        val text: CharSequence = mContext.resources.getText(resId)
        ToastyUtils.show(text, Toast.LENGTH_LONG)
    }

    fun setTextSize(size: Int) {

    }

    private fun show(text: CharSequence, duration: Int) {
        ToastyUtils.runOnUiThread(Runnable {
            // Gravity is set again on every toast, just before it is shown.
            ToastUtils.setGravity(Gravity.BOTTOM, 0, yOffset)
            ToastUtils.show(text)
        })
    }

    private fun runOnUiThread(runnable: Runnable) {
        // Compares the loopers by identity. On the main thread the runnable runs at once;
        // otherwise it is posted to the main queue.
        if (Looper.myLooper() === Looper.getMainLooper()) {
            runnable.run()
        } else {
            UTIL_HANDLER.post(runnable)
        }
    }
}
