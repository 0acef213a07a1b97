/*
 * Draws the picture through three matrices. The base matrix fits the drawable, centred, in the
 * view. The supplementary matrix holds the user's zoom and drag. Their product is what the
 * ImageView draws. Pinches scale the supplementary matrix around the focus point and one-finger
 * moves translate it; after each change applyMatrix pulls the picture back so no gap opens at an
 * edge.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch to zoom (1x to 4x) and drag for an ImageView. The picture starts fitted and centred;
 * while zoomed in, a drag moves it without leaving empty edges where it is larger than the view.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * Upper bound on the zoom held in the supplementary matrix; the lower bound of 1 is the fitted
     * size.
     */
    private static final float MAX_SCALE = 4f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mImageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the resulting zoom and rescales the step to reach exactly that value: at
                // 3.5 with factor 1.5 the target 5.25 becomes 4, so the applied factor is 4 / 3.5,
                // about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        // A view not yet laid out has zero size here, so the base matrix stays the identity until
        // a later update.
        update();
    }

    /**
     * Fits the current picture to the view again and drops any zoom.
     */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth();
        int viewHeight = mImageView.getHeight();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // The zoom relative to the fitted picture, read from the supplementary matrix only; every
        // scale uses one factor for both axes, so x scale stands for both.
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mSuppMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    applyMatrix();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last position is taken from a finger that stays down,
                // so the next move does not jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
            default:
                break;
        }
        // While zoomed in, the parent is told not to intercept touches, so a drag moves the
        // picture instead of scrolling the parent.
        if (getScale() > 1f) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * Keeps the picture inside the view: centred on an axis where it is smaller, edge to edge
     * where it is larger.
     */
    private void applyMatrix() {
        Drawable drawable = mImageView.getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float dx = shift(rect.left, rect.right, mImageView.getWidth());
            float dy = shift(rect.top, rect.bottom, mImageView.getHeight());
            if (dx != 0 || dy != 0) {
                // The correction also goes into the supplementary matrix, so the next gesture
                // starts from the corrected place.
                mSuppMatrix.postTranslate(dx, dy);
                mDrawMatrix.postTranslate(dx, dy);
            }
        }
        mImageView.setImageMatrix(mDrawMatrix);
    }

    /**
     * Gives the offset along one axis: a picture spanning 100..700 in a 1000 view gets (1000 -
     * 600) / 2 - 100 = 100 and is centred; a larger one starting at 50 gets -50, so its edge meets
     * the view's.
     */
    private static float shift(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
