/*
 * Shows a full-screen, dimmed sharing panel from the bottom of the screen and routes each button
 * tap to a WeChat share, a WeChat Moments share or a screenshot save. openShareView must be called
 * first: it stores the title, description, image URL and link that the click handler later passes
 * to the share methods. Both share methods build the same ShareSDK parameters and differ only in
 * the target platform. Every tap ends by closing the popup.
 */
package zennobex.com.lmsc.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import zennobex.com.lmsc.R
import zennobex.com.lmsc.lib.common.utils.BitmapUtil
import zennobex.com.lmsc.lib.common.utils.ToastyUtils

/**
 * The Activity is used to inflate the layout and for the save screenshot, while view is the view
 * captured as the shared image when no image URL is given.
 */
class SharePopup(val context: Activity, val view: View) : PopupWindow(context), View.OnClickListener {

    /**
     * The fields start empty and keep the values from the latest openShareView call until the next
     * one.
     */
    private var title = ""
    private var description = ""
    private var imageUrl = ""
    private var url = ""

    init {

        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // size comes from width and height below.
        val view1 = LayoutInflater.from(context).inflate(R.layout.window_share, null)
                .apply {
                    findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener(this@SharePopup)
                    findViewById<LinearLayout>(R.id.ll_friends).setOnClickListener(this@SharePopup)
                    findViewById<LinearLayout>(R.id.ll_qq).setOnClickListener(this@SharePopup)
                    findViewById<LinearLayout>(R.id.ll_microblog).setOnClickListener(this@SharePopup)
                    findViewById<LinearLayout>(R.id.ll_qqSpace).setOnClickListener(this@SharePopup)
                    findViewById<LinearLayout>(R.id.ll_save).setOnClickListener(this@SharePopup)
                    // A tap on the root, outside every button, has no matching id in onClick and
                    // so only dismisses the popup.
                    setOnClickListener(this@SharePopup)
                }
        contentView = view1

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Being focusable lets the popup take key events such as back.
        isFocusable = true

        // With clipping off the popup may extend past the screen edges, and the background alpha
        // of 90 out of 255 dims the content behind it.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.argb(90, 0, 0, 0)))

    }

    fun openShareView(v: View?, title: String, description: String, imageUrl: String, url: String) {
        this.title = title
        this.description = description
        this.imageUrl = imageUrl
        this.url = url
        showAtLocation(v, Gravity.BOTTOM, 0, 0)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ll_wechat -> {
                wechatShare(title, url, imageUrl, description)
            }
            R.id.ll_friends -> {
                wechatMomentsShare(title, url, imageUrl, description)
            }
            // These options have empty branches, so tapping them only closes the popup.
            R.id.ll_qq, R.id.ll_microblog, R.id.ll_qqSpace -> {
            }
            R.id.ll_save -> {
                BitmapUtil.screenShot(context)
                ToastyUtils.showShort("保存成功")
            }
        }
        dismiss()
    }

    private fun wechatShare(title: String, url: String, imageUrl: String, description: String) {

        val sp = Platform.ShareParams().apply {
            this.url = url
            // An empty image URL switches to an image share of a screenshot of view, and a
            // non-empty one gives a web page share with that image, so "" sends a bitmap while any
            // URL sends a link card.
            if(TextUtils.isEmpty(imageUrl)) {
                imageData = BitmapUtil.screenShot(view)
                shareType = Platform.SHARE_IMAGE
            }else{
                this.imageUrl = imageUrl
                shareType = Platform.SHARE_WEBPAGE
            }

            this.text = description
            this.title = title
        }

        val wechat = ShareSDK.getPlatform(Wechat.NAME)

        // No action listener is set on the platform, so the share result is not reported here.
        wechat.share(sp)
    }

    /**
     * This is the same as wechatShare but targets WeChat Moments.
     */
    private fun wechatMomentsShare(title: String, url: String, imageUrl: String, description: String) {
        val sp = Platform.ShareParams().apply {
            this.url = url
            if(TextUtils.isEmpty(imageUrl)) {
                imageData = BitmapUtil.screenShot(view)
                shareType = Platform.SHARE_IMAGE
            }else{
                this.imageUrl = imageUrl
                shareType = Platform.SHARE_WEBPAGE
            }

            this.text = description
            this.title = title
        }
        val wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME)
        wechatMoments.share(sp)
    }
}
