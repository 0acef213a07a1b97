/*
 * A generic confirm dialog with a title, optional content, a confirm button that dismisses and
 * then runs a caller callback, and a cancel button that can be hidden. All texts come from the
 * m-fields, which initView copies into the views once.
 */
package zennobex.com.lmsc.widget

import android.annotation.SuppressLint
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import zennobex.com.lmsc.R
import zennobex.com.lmsc.lib.common.base.BaseDialog

@SuppressLint("ValidFragment")
class DialogWindow(val activity: FragmentActivity):BaseDialog(activity) {
    //标题
    var mTilte = ""
    //内容
    var mContentText = ""
    var mIsCancel = true
    //点击确定
    var onConfirmClickListener: () -> Unit = {}
    //修改确定文字
    var mConfirmText = "确定"
    var mCancelText = "取消"
    override fun getLayoutID(): Int? {
        return R.layout.window_diglog
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener {
                    dismiss()
                }
        findViewById<TextView>(R.id.tv_confirm)
                .setOnClickListener {
                    // The dialog is dismissed before the callback, so the callback runs after the
                    // close has been requested.
                    dismiss()
                    onConfirmClickListener()
                }
        findViewById<TextView>(R.id.tv_title)
                .text =mTilte
        // Only the non-empty case touches tv_content. When mContentText is empty, the text and
        // visibility stay as window_diglog defines them, whereas Dialog2Window sets tv_content to
        // GONE.
        if(mContentText.length!=0){
            findViewById<TextView>(R.id.tv_content)
                    .text =mContentText
            findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
        }
        // mIsCancel = false hides tv_cancel and v together. mCancelText is still assigned below
        // but is not visible.
        if(mIsCancel){
            findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            findViewById<View>(R.id.v).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
            findViewById<View>(R.id.v).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_confirm).text =mConfirmText
        findViewById<TextView>(R.id.tv_cancel).text =mCancelText

    }

    override fun resetWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun resetHeight() = ViewGroup.LayoutParams.MATCH_PARENT


}
