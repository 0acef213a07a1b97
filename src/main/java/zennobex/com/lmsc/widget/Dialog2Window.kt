/*
 * A dialog with a title, an optional content line, and confirm and cancel buttons. When its host
 * is MainActivity, confirming also starts MainActivity with a "type" extra of 2 and posts a
 * LoadUrlEvent on AppBus. initView reads every field once, so the fields must be assigned before
 * the views are bound.
 */
package zennobex.com.lmsc.widget

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.MainActivity
import zennobex.com.lmsc.fuc.main.mall.LoadUrlEvent
import zennobex.com.lmsc.lib.common.base.BaseDialog
import zennobex.com.lmsc.lib.common.bus.AppBus

@SuppressLint("ValidFragment")
class Dialog2Window(val activity: FragmentActivity) : BaseDialog(activity) {

    //标题
    var mTilte = ""
    //内容
    var mContentText = ""
    /**
     * When false, tv_cancel and v are both set to GONE.
     */
    var mIsCancel = true
    //点击确定
    var onConfirmClickListener: () -> Unit = {}
    //修改确定文字
    var mConfirmText = "我知道了"
    var mCancelText = "取消"

    override fun getLayoutID(): Int? {
        return R.layout.window_diglog2
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener {
                    dismiss()
                }
        findViewById<TextView>(R.id.tv_confirm)
                .setOnClickListener {
                    // The steps run in this order: dismiss, then the caller's callback, then the
                    // MainActivity-only navigation. From any other FragmentActivity only the first
                    // two steps run.
                    dismiss()
                    onConfirmClickListener()
                    if (activity is MainActivity) {
                        // The Intent targets MainActivity itself, and "type" = 2 is the only extra
                        // put on it here. The LoadUrlEvent is posted right after startActivity,
                        // inside the same click handler.
                        var intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra("type", 2)
                        activity.startActivity(intent)
                        AppBus.getAppBus().post(LoadUrlEvent())
                    }
                }
        findViewById<TextView>(R.id.tv_title)
                .text = mTilte
        // An empty mContentText sets tv_content to GONE, so a title-only dialog leaves no gap. Any
        // non-empty string, even a single space, is shown.
        if (mContentText.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_content)
                    .text = mContentText
            findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_content)
                    .visibility = View.GONE
        }
        if (mIsCancel) {
            findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            findViewById<View>(R.id.v).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
            findViewById<View>(R.id.v).visibility = View.GONE
        }
        // The texts are set last. A custom mConfirmText such as "OK" replaces the default only if
        // it is assigned before initView.
        findViewById<TextView>(R.id.tv_confirm).text = mConfirmText
        findViewById<TextView>(R.id.tv_cancel).text = mCancelText

    }

    override fun resetWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun resetHeight() = ViewGroup.LayoutParams.MATCH_PARENT


}
