/*
 * Shows live-room popups and effects from an Activity: an incoming gift image, a red-packet result
 * window and a row of dot indicators. showGifImg and redPacketWindow keep no state of their own
 * and change only the views they are given. Both load images through Glide, after passing the
 * given path through ImageUrlHelper.getRealImageUrl. addDots writes the single shared field
 * mDistance once the dot row has been laid out. That value is only meaningful after layout, and
 * each call overwrites it.
 */
package zennobex.com.lmsc.fuc.main.knowledge.helper

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget

import jp.wasabeef.glide.transformations.CropCircleTransformation

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.RedPacketAdapter
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ReceiverRedPacketModel
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.RedPackListModel
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.utils.DisplayUtil

object LivePopHelper {

    // 相邻两个圆点之间的间距
    private var mDistance: Int = 0

    fun showGifImg(context: Activity, imageView: ImageView, gif: String) {
        // An empty or null path returns at once and leaves the view untouched, including its
        // visibility.
        if (TextUtils.isEmpty(gif)) return
        imageView.visibility = View.VISIBLE
        // Any path containing ".gif" plays as an animated GIF limited to one loop, and the view
        // stays visible afterwards; every other image plays the gift_img animation and is hidden
        // when it ends.
        if (gif.contains(".gif")) {
            Glide.with(context).load(ImageUrlHelper.getRealImageUrl(gif))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(GlideDrawableImageViewTarget(imageView, 1))
        } else {
            Glide.with(context).load(ImageUrlHelper.getRealImageUrl(gif))
                    .into(object : GlideDrawableImageViewTarget(imageView) {
                        // Runs only after the image has loaded, so the animation never starts on
                        // an empty view; the super call puts the drawable into the view first.
                        override fun onResourceReady(resource: GlideDrawable?, animation: GlideAnimation<in GlideDrawable>?) {
                            super.onResourceReady(resource, animation)
                            val animation1 = AnimationUtils.loadAnimation(context, R.anim.gift_img)
                            animation1.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation?) {}

                                override fun onAnimationEnd(animation: Animation?) {
                                    // Hiding on end keeps the still image from staying on screen
                                    // after the animation finishes.
                                    imageView.visibility = View.GONE
                                }

                                override fun onAnimationStart(animation: Animation?) {}
                            })
                            imageView.startAnimation(animation1)
                        }
                    })
        }
    }

    fun redPacketWindow(context: Activity, bean: RedPackListModel, mOpenRedPackBean: ReceiverRedPacketModel,
                        mRedPacketAdapter: RedPacketAdapter) {
        val contentView = View.inflate(context, R.layout.popup_redpacket, null)
        val title = contentView.findViewById<TextView>(R.id.title)
        val close = contentView.findViewById<TextView>(R.id.close)
        val icon = contentView.findViewById<ImageView>(R.id.icon)
        val type = contentView.findViewById<TextView>(R.id.type)
        val number = contentView.findViewById<TextView>(R.id.number)
        val recycleView = contentView.findViewById<RecyclerView>(R.id.recycleView)
        title.text = bean.data.nickname + "的红包"
        Glide.with(context).load(ImageUrlHelper.getRealImageUrl(bean.data.header)).asBitmap().transform(CropCircleTransformation(context)).into(icon)
        // Status 1 shows a message instead of an amount; count equal to num picks between the two
        // texts, e.g. count 5 and num 5 gives the sold-out text, while count 3 and num 5 says this
        // user already claimed it.
        if (mOpenRedPackBean.status == 1) {
            if (bean.data.count == bean.data.num) {
                type.text = "来晚了, 红包抢完了!"
            } else {
                type.text = "您已抢过该红包了!"
            }
        } else {
            // Any other status shows the amount from the open result after a yuan sign.
            type.text = "￥ " + mOpenRedPackBean.data.amount
        }
        // Renders as e.g. "已领取3/5个" when 3 of 5 packets are claimed.
        number.text = "已领取" + bean.data.count + "/" + bean.data.num + "个"

        ArrayList<Any>()

        // The caller owns the adapter and its data; this window only attaches it to the list.
        recycleView.adapter = mRedPacketAdapter
        recycleView.layoutManager = LinearLayoutManager(context)
        val popupView = PopupView(context, contentView, R.id.layout, 0)
        close.setOnClickListener { popupView.dismiss() }
        // Shown centred, anchored to its own content view; the close text is the only dismiss
        // action wired here.
        popupView.showAtLocation(contentView, Gravity.CENTER, 0, 0)
    }

    private fun addDots(context: Activity, ll: LinearLayout, light_dots: ImageView, length: Int) {
        // Clearing first lets the row be rebuilt for a new length without leftover dots.
        ll.removeAllViews()
        // One params object is shared by every dot, so each dot is dip2px(6f) square.
        val params = LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 6f), DisplayUtil.dip2px(context, 6f))
        for (i in 0 until length) {
            val view = ImageView(context)
            view.setImageResource(R.drawable.bg_gray_circle)
            view.layoutParams = params
            if (i != length - 1) params.setMargins(0, 0, DisplayUtil.dip2px(context, 8f), 0)
            ll.addView(view)
        }
        // Listens on light_dots but reads child positions of ll, once a global layout pass has
        // placed them.
        light_dots.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // With fewer than two dots there is no gap to measure, and the listener stays
                // registered to try again on the next layout.
                if (ll.childCount <= 1) return
                // Left-edge difference equals the dot width plus the first dot's right margin,
                // e.g. 6 dp + 8 dp = 14 dp, which is 28 px at a density of 2.
                mDistance = ll.getChildAt(1).left - ll.getChildAt(0).left

                // Removed only after a successful measure, so later layouts do not overwrite
                // mDistance.
                light_dots.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }
}
