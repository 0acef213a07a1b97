// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library): an ImageView that zooms with two fingers (1x to 3x) and pans while zoomed; taps reach the click listeners.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

/**
 * Zooms by scaling and moving the whole view rather than the image matrix as PhotoView does, and
 * has no double-tap zoom or fling.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mGesture;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                pan(0, 0);
                return true;
            }
        });
    }

    private void pan(float dx, float dy) {
        float maxX = (getScaleX() - 1) * getWidth() / 2, maxY = (getScaleY() - 1) * getHeight() / 2;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mGesture = false;
                mDownX = x;
                mDownY = y;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mGesture = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScaleX() > 1f && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    if (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop) mGesture = true;
                    if (mGesture) pan(x - mLastX, y - mLastY);
                }
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        if (mGesture) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }
}
