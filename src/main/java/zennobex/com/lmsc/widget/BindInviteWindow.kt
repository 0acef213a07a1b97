/*
 * A dialog showing a title, a name, a grade and a round avatar loaded from a URL, with a confirm
 * button and a cancel button that can be hidden. Callers assign the m-fields and
 * onConfirmClickListener. initView copies them into the views once, so they must be set before it
 * runs; changes made afterwards do not reach the built views.
 */
package zennobex.com.lmsc.widget

import android.annotation.SuppressLint
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import zennobex.com.lmsc.R
import zennobex.com.lmsc.common.utils.GlideUtils
import zennobex.com.lmsc.lib.common.base.BaseDialog

@SuppressLint("ValidFragment")
class BindInviteWindow(val activity: FragmentActivity) : BaseDialog(activity) {
    //标题
    var mTilte = ""
    var mName = ""
    var mHeadUrl = ""
    var mGrade = ""
    /**
     * When false, initView hides both tv_cancel and v, which leaves only the confirm button.
     */
    var mIsCancel = true
    //点击确定
    var onConfirmClickListener: () -> Unit = {}
    //修改确定文字
    var mConfirmText = "立即绑定"
    var mCancelText = "取消"
    override fun getLayoutID(): Int? {
        return R.layout.window_bind_invite
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener {
                    dismiss()
                }
        findViewById<TextView>(R.id.tv_confirm)
                .setOnClickListener {
                    // The dialog is dismissed before the callback runs, so it is already closing
                    // by the time the callback does any work.
                    dismiss()
                    onConfirmClickListener()
                }
        findViewById<TextView>(R.id.tv_title)
                .text = mTilte
        if (mIsCancel) {
            findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            findViewById<View>(R.id.v).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
            findViewById<View>(R.id.v).visibility = View.GONE
        }
        // The button texts are applied after the visibility switch. mCancelText is written even
        // when tv_cancel is GONE.
        findViewById<TextView>(R.id.tv_confirm).text =mConfirmText
        findViewById<TextView>(R.id.tv_cancel).text =mCancelText
        findViewById<TextView>(R.id.tv_name).text =mName
        findViewById<TextView>(R.id.tv_grade).text =mGrade
        // GlideUtils receives the hosting activity as its context and fills civ_icon from
        // mHeadUrl.
        GlideUtils.setImageUrl(activity,mHeadUrl,findViewById<CircleImageView>(R.id.civ_icon))

    }

    override fun resetWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun resetHeight() = ViewGroup.LayoutParams.MATCH_PARENT


}
