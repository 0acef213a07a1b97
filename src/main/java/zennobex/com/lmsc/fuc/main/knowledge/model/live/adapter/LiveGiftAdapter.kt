/*
 * Shows gift notices as rows that disappear on their own about 2000 ms after they were last bound
 * or last had their count bumped. addGift either merges a gift into the row with the same user and
 * gift id or appends a new row. A merge raises that row's count, redraws the list and asks every
 * buffered holder to pulse its count. Each holder owns its own Handler and removal runnable. The
 * holders are reachable from addGift only through holderBuffer, which convert fills.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.bumptech.glide.Glide

import zennobex.com.lmsc.R
import zennobex.com.lmsc.common.bean.MsgGift
import zennobex.com.lmsc.fuc.main.knowledge.model.live.GlideCircleTransform
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class LiveGiftAdapter(layoutResId: Int, data: ArrayList<MsgGift>)
    :zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter<MsgGift, LiveGiftAdapter.LiveGiftHolder> (layoutResId, data){
    val mHandler = Handler()

    /**
     * Holds every holder convert has ever bound, and entries are only added, so it can include
     * recycled holders; animNum filters them by their current bean.
     */
    val holderBuffer= HashSet<LiveGiftAdapter.LiveGiftHolder>()
    override fun convert(helper: LiveGiftAdapter.LiveGiftHolder, item: MsgGift) {

        helper.setText(R.id.v_name, item.name)
        helper.setText(R.id.v_gift_num, "x${item.giftNum}")

        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.avtar)).transform(GlideCircleTransform(mContext)).into(helper.getView<ImageView>(R.id.v_icon))
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.giftImg)).transform(GlideCircleTransform(mContext)).into(helper.getView<ImageView>(R.id.v_gift_icon))

        // animNum compares against this to decide whether the holder is showing the gift being
        // merged.
        helper.bean=item
        // Cancels the removal already pending and posts another 2000 ms out, so a rebound row
        // gets a fresh timer of its own.
        helper.resetReomve()

        holderBuffer.add(helper)
    }

    fun addGift(msgGift: MsgGift){
        for (gift in mData) {
            // A user and gift id pair is the merge key: the same user sending the same gift twice
            // gives one row with giftNum 2, not two rows.
            if (msgGift.userId == gift.userId && msgGift.giftId == gift.giftId ) {
                gift.giftNum++
                notifyDataSetChanged()

                // Every buffered holder is called, but only those whose bean has the same user and
                // gift id animate and restart their timer.
                holderBuffer.forEach {
                    it.animNum(msgGift)
                }

                return
            }
        }
        // No match was found, so the gift becomes a new row at the end.
        addData(msgGift)
        notifyItemInserted(itemCount-1)
    }

    inner class LiveGiftHolder(view: View) : BaseViewHolder(view){
        var bean: MsgGift? =null

        val handler = Handler()
        var runnable = object : Runnable {
            override fun run() {
                // Here -1 means the holder no longer maps to an adapter position, so nothing is
                // removed.
                if(adapterPosition==-1)return
                remove(adapterPosition)
                notifyItemRemoved(adapterPosition)
            }
        }
        init {
            // The removal timer starts when the holder is created, before any bind; convert and
            // animNum restart it.
            handler.postDelayed(runnable, 2000)
        }
        fun resetReomve(){
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 2000)
        }

        fun animNum(msgGift: MsgGift){

            if(msgGift.userId==bean?.userId&&msgGift.giftId==bean?.giftId){
                val view = getView<View>(R.id.v_gift_num)
                // The count scales from double size back to normal over 500 ms.
                scaleView(view,500)
                // A bump postpones this row's removal by another full 2000 ms.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 2000)
            }

        }
        fun scaleView(view:View, duration:Long){
            val set = AnimatorSet()
            val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 2.0f, 1.0f)
            val  animatorY = ObjectAnimator.ofFloat(view, "scaleY", 2.0f, 1.0f)
            set.setDuration(duration)
            set.setInterpolator(LinearInterpolator())
            set.play(animatorY).with(animatorX)
            set.start()
        }


    }

}
