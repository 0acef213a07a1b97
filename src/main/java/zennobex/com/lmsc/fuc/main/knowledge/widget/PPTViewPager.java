/*
 * ViewPager that refuses to handle a touch gesture when its down event lands in a horizontal band
 * of the pager. The band's pixel bounds are computed once at construction. The down position is
 * remembered for the whole gesture, so every later move or up event follows the same decision.
 */
package zennobex.com.lmsc.fuc.main.knowledge.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * 拦截 触摸事件
 *
 */
public class PPTViewPager extends ViewPager {
    private int mMarginTop;
    private int mHeight;
    private int firstY;

    public PPTViewPager(Context context) {
        super(context);
        initView(context);
    }

    public PPTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The band starts 110dp below the pager's top; the value is converted to pixels for the
        // current screen density.
        mMarginTop = DisplayUtil.dip2px(context, 110);
        // The band's lower edge lies 250dp below its top edge, so it ends 360dp from the top.
        mHeight = DisplayUtil.dip2px(context, 250) + mMarginTop;
        Log.d("PPTViewPager", "mMarginTop:" + mMarginTop + "   mHeight:" + mHeight);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.d("MainViewPager", "y:" + ev.getY() + " ac:" + ev.getAction());
        int y = (int) ev.getY();
        // Only ACTION_DOWN updates firstY, so the moves and the up event of a gesture are judged
        // by where that gesture started.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            firstY = y;
        // gestures that start inside the band below the top margin are not handled by the pager
        if (firstY < mHeight && firstY > mMarginTop)
            return false;
        else
            return super.onTouchEvent(ev);
    }
}
