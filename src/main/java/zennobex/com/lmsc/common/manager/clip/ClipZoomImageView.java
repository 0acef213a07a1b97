/*
 * A matrix-scaled image placed under the clip overlay. The user can drag and pinch it, but it
 * never leaves any part of the frame uncovered. Changing the paddings or the image marks it
 * unfitted; the next layout then scales it to just cover the frame and centres it. Pinch scaling
 * is clamped between that fitted scale and MAX_SCALE times it, and each move or scale is followed
 * by keepCovering. clip() renders the view and crops out the frame.
 */
package zennobex.com.lmsc.common.manager.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that can be dragged and pinch-zoomed under the clip frame and always covers it;
 * clip() gives the part of the image inside the frame.
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * The upper limit as a multiple of the fitted scale, not an absolute scale.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private int mHorizontalPadding;
    private int mVerticalPadding;
    private float mMinScale = 1f;
    /**
     * The previous average touch point, used to turn moves into drag offsets.
     */
    private float mLastX, mLastY;
    /**
     * The number of pointers behind that point; a change resets the anchor.
     */
    private int mLastPointerCount;
    /**
     * False until fit() succeeds, so each layout pass retries until a drawable and a size are
     * available.
     */
    private boolean mFitted;

    public ClipZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        refit();
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
        refit();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        refit();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        refit();
    }

    /**
     * Fitting waits for the next layout, because the view may not have its final size yet.
     */
    private void refit() {
        mFitted = false;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mFitted) {
            fit();
        }
    }

    /** Scales the image so it just covers the frame and centres it. */
    private void fit() {
        Drawable d = getDrawable();
        // With no drawable, no width, or no intrinsic size (for example a colour drawable), the
        // fit is skipped and mFitted stays false.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF frame = frame();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The larger ratio makes both sides cover the frame. For a 600x600 frame and a 1200x800
        // image, the ratio is max(0.5, 0.75) = 0.75, giving a 900x600 image that overflows only
        // sideways.
        mMinScale = Math.max(frame.width() / dw, frame.height() / dh);
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        // Centres the scaled image on the frame; in the example it is moved left by 150 beyond the
        // frame's left edge.
        mMatrix.postTranslate(frame.centerX() - dw * mMinScale / 2, frame.centerY() - dh * mMinScale / 2);
        setImageMatrix(mMatrix);
        mFitted = true;
    }

    private RectF frame() {
        return new RectF(mHorizontalPadding, mVerticalPadding, getWidth() - mHorizontalPadding,
                getHeight() - mVerticalPadding);
    }

    /**
     * Scaling is always uniform and never rotates, so the x scale stands for both axes.
     */
    private float scale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    /** Moves the image back so it covers the whole frame. */
    private void keepCovering() {
        // The scale never drops below mMinScale, so the image is at least as large as the frame
        // and only needs to be shifted. For example, image.left 10 against frame.left 0 gives dx =
        // -10.
        RectF image = imageRect();
        RectF frame = frame();
        float dx = 0, dy = 0;
        if (image.left > frame.left) dx = frame.left - image.left;
        if (image.right < frame.right) dx = frame.right - image.right;
        if (image.top > frame.top) dy = frame.top - image.top;
        if (image.bottom < frame.bottom) dy = frame.bottom - image.bottom;
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float factor = detector.getScaleFactor();
        // The new scale is clamped and then turned back into a factor. For example, with a fitted
        // scale of 0.75 the limit is 3. A current scale of 2.8 with factor 1.2 gives 3.36, which
        // is clamped to 3, so the applied factor is 3 / 2.8.
        float target = Math.max(mMinScale, Math.min(MAX_SCALE * mMinScale, scale() * factor));
        factor = target / scale();
        mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepCovering();
        setImageMatrix(mMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so pinches are seen even while the same
        // events also drag.
        mScaleDetector.onTouchEvent(event);
        if (getDrawable() == null) {
            return true;
        }
        // The drag uses the average of all pointers, so a two-finger pinch also pans by the
        // movement of its midpoint.
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // When a finger is added or lifted, the average jumps. Re-anchoring here keeps that jump
        // from moving the image.
        if (count != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mMatrix.postTranslate(x - mLastX, y - mLastY);
                keepCovering();
                setImageMatrix(mMatrix);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting the count makes the next gesture re-anchor at its first event.
                mLastPointerCount = 0;
                break;
        }
        return true;
    }

    /** The part of the shown image inside the frame, at screen size. */
    public Bitmap clip() {
        // The view is drawn as it looks, at view pixel size. The result therefore follows the
        // on-screen size of the frame, not the image's own resolution.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        RectF frame = frame();
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(),
                (int) frame.height());
    }
}
