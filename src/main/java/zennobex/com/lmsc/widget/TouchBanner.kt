/*
 * Extends the Banner carousel, checks the action of each incoming touch event, and always passes
 * the event on to Banner's own dispatch.
 */
package zennobex.com.lmsc.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import com.youth.banner.Banner

class TouchBanner : Banner {
    /**
     * Only the XML inflation constructor is declared, so this view is built from a layout with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> ev.x
            MotionEvent.ACTION_UP -> {
                val upX = 0
                val distant = upX - 0

                if (distant > 0 && Math.abs(distant) > 25) {
                    Log.d("event", "向右边滑動")
                } else if (distant < 0 && Math.abs(distant) > 25) {
                    Log.d("event", "向左边滑动")
                }

            }
            MotionEvent.ACTION_MOVE -> ev.x
        }

        // Returning the parent's result keeps Banner's own swiping and click handling.
        return super.dispatchTouchEvent(ev)
    }
}
