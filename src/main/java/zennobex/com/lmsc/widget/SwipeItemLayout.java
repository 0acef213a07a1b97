/*
 * Lays out a swipeable list row: the first child fills the row's width and each later child sits
 * to its right, outside the visible area, so scrolling the view sideways by up to the summed menu
 * width reveals them. The nested touch listener is added to a RecyclerView. On each down it finds
 * the row under the finger, and once a mostly sideways move passes the touch slop it takes over
 * the gesture and drags the row through dragTo. On release it animates the row open or closed
 * through settle. It remembers the row it left open, so a later touch anywhere else closes that
 * row and consumes the gesture.
 */
package zennobex.com.lmsc.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the row itself and whose other children are menu buttons
 * hidden to its right; swiping the row left shows them. Rows swipe through
 * OnSwipeItemTouchListener added to their RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row takes the full width it is offered. The first child is forced to exactly that
        // width, and its measured height becomes the row's height, so a first child must exist
        // before measuring.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View main = getChildAt(0);
        measureChild(main, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = main.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A menu with a fixed width in its layout params gets exactly that width; MATCH_PARENT
            // or WRAP_CONTENT, being negative, are capped at the row width instead. Every menu is
            // stretched to the row's height.
            int menuWidth = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right in child order, so with a 1080 px row and menus of 200
        // and 160 px, the menus span 1080 to 1280 and 1280 to 1440 and are reachable only by
        // scrolling.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /** Width of the menu buttons together. */
    public int getMenuWidth() {
        // Reads measured widths, so this is 0 before the first measure pass.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        // Any positive scroll counts as open, including a row that is partly dragged or still
        // animating.
        return getScrollX() > 0;
    }

    public void open() {
        settle(getMenuWidth());
    }

    public void close() {
        settle(0);
    }

    /**
     * Clamps the scroll between 0 and the menu width: with 360 px of menus, a request for 500
     * lands at 360 and one for -40 lands at 0.
     */
    void dragTo(int scrollX) {
        scrollTo(Math.max(0, Math.min(getMenuWidth(), scrollX)), 0);
    }

    private void settle(int scrollX) {
        // Animates the scrollX property by name over 200 ms, from the current scroll to the
        // target.
        ObjectAnimator.ofInt(this, "scrollX", getScrollX(), scrollX).setDuration(200).start();
    }

    /**
     * Lets the rows of a RecyclerView swipe: a sideways drag moves the row under the finger, which
     * stays open past half its menu; touching the list elsewhere closes an open row first.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        /**
         * The row found under the last down event, or null when the touch began outside any row.
         */
        private SwipeItemLayout mTouched;
        /**
         * The row last left open by a release; cleared when a touch elsewhere closes it.
         */
        private SwipeItemLayout mOpened;
        private float mDownX, mDownY;
        /**
         * The touched row's scroll at down, so a drag continues from where an already open row
         * stands.
         */
        private int mStartScroll;
        private boolean mDragging;
        /**
         * Set on a down that closes another open row; the default branch returns it, so the rest
         * of that gesture is intercepted too.
         */
        private boolean mSwallow;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /**
         * Accepts the RecyclerView child itself, or a container whose first child is the row;
         * anything else, including null from a touch between rows, yields null.
         */
        private static SwipeItemLayout find(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                    && ((ViewGroup) view).getChildAt(0) instanceof SwipeItemLayout) {
                return (SwipeItemLayout) ((ViewGroup) view).getChildAt(0);
            }
            return null;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    mTouched = find(rv.findChildViewUnder(e.getX(), e.getY()));
                    // A down on anything other than the open row closes that row and intercepts,
                    // so the tap never reaches the item beneath. A down on the open row itself
                    // falls through and may drag it.
                    mSwallow = mOpened != null && mOpened.isOpen() && mOpened != mTouched;
                    if (mSwallow) {
                        mOpened.close();
                        mOpened = null;
                        return true;
                    }
                    if (mTouched != null) {
                        mStartScroll = mTouched.getScrollX();
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // The drag starts only after horizontal travel exceeds the system touch slop
                    // and outweighs vertical travel, leaving vertical moves to the list's own
                    // scrolling.
                    if (mTouched != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mDragging = true;
                        // Keeps the RecyclerView's parent from taking the gesture once the row
                        // owns it.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return mSwallow;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Events arrive here only after an intercept returned true; those taken for a
            // swallowed down carry no drag and are ignored.
            if (!mDragging || mTouched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Finger travel is subtracted because moving left (negative dx) must raise
                    // scrollX: starting closed, a 150 px move left asks for a scroll of 150.
                    mTouched.dragTo(mStartScroll - (int) (e.getX() - mDownX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Released past half its menu, the row finishes opening; otherwise it closes.
                    // With 360 px of menus, a scroll of 181 opens and 180 closes.
                    if (mTouched.getScrollX() > mTouched.getMenuWidth() / 2) {
                        mTouched.open();
                        mOpened = mTouched;
                    } else {
                        mTouched.close();
                    }
                    mDragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
