/*
 * Shows short-lived heart animations. Each addFavor call adds a new ImageView with a HeartDrawable
 * in a randomly picked colour at the bottom centre. One AnimatorSet then moves it up and sideways,
 * scales it from 0.4 to full size and fades it out over DURATION ms. The heart is removed when its
 * animation ends, so calls can overlap and each heart cleans itself up. Calls change views, so
 * they must run on the UI thread.
 */
package zennobex.com.lmsc.fuc.main.knowledge.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Floating hearts: each addFavor() starts a heart of a random colour at the bottom centre that
 * rises, drifts sideways, grows and fades out, then is removed.
 */
public class HeartLayout extends FrameLayout {

    private static final int[] COLORS = {
            0xFFFF4081, 0xFFFF5252, 0xFFFFC107, 0xFF7C4DFF, 0xFF40C4FF, 0xFF69F0AE
    };
    private static final long DURATION = 2500;

    private final Random mRandom = new Random();

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off clipping of children to their bounds, so a heart that is moving and growing is
        // not cut off at the edges of its box.
        setClipChildren(false);
    }

    public void addFavor() {
        // 30 dp in pixels; at density 2.0 this is 60 px.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(new HeartDrawable(COLORS[mRandom.nextInt(COLORS.length)]));
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(heart, params);

        // Rises the layout's height less one heart, but at least four hearts. With size 60 and
        // height 800 it moves -740 px; before layout, height 0 gives -240.
        float rise = -Math.max(getHeight() - size, size * 4);
        // nextFloat()-0.5 lies in [-0.5, 0.5), scaled by half the width but at least two hearts;
        // width 1080 gives a drift between -270 and 270 px.
        float drift = (mRandom.nextFloat() - 0.5f) * Math.max(getWidth() / 2f, size * 2);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0, rise),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, 0, drift),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.4f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.4f, 1f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when the set is cancelled, so a heart is removed either way and
                // finished views don't pile up.
                removeView(heart);
            }
        });
        set.start();
    }

    /**
     * A filled heart drawn with two cubic curves.
     */
    private static class HeartDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        HeartDrawable(int color) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width(), h = b.height();
            mPath.reset();
            // The path starts at the dip between the two lobes and curves down the left side to
            // the point at the bottom centre. It then goes back up the right side with mirrored
            // control points (0.1/0.9 and -0.25/1.25 of the width).
            mPath.moveTo(b.left + w / 2, b.top + h * 0.3f);
            mPath.cubicTo(b.left + w * 0.1f, b.top - h * 0.1f, b.left - w * 0.25f, b.top + h * 0.55f,
                    b.left + w / 2, b.bottom);
            mPath.cubicTo(b.left + w * 1.25f, b.top + h * 0.55f, b.left + w * 0.9f, b.top - h * 0.1f,
                    b.left + w / 2, b.top + h * 0.3f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            // Sets a square 1:1 aspect ratio; the ImageView scales the bounds to its own size, and
            // draw rebuilds the path from getBounds each time.
            return 60;
        }

        @Override
        public int getIntrinsicHeight() {
            return 60;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the pixels around the heart are transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
