// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator (MagicIndicator library): a line under the selected title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private Integer[] mColors = {0xFF000000};
    private int[][] mBounds;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(int[][] bounds) {
        mBounds = bounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    /**
     * Here the line jumps to the selected page when no scroll is under way; the library's
     * onPageSelected does nothing and leaves the line to onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        if (mOffset == 0f) {
            mPosition = position;
            invalidate();
        }
    }

    private float left(int i) {
        int[] b = mBounds[i];
        if (mMode == MODE_WRAP_CONTENT) return b[2];
        if (mMode == MODE_EXACTLY) return (b[0] + b[1]) / 2f - mLineWidth / 2;
        return b[0];
    }

    private float right(int i) {
        int[] b = mBounds[i];
        if (mMode == MODE_WRAP_CONTENT) return b[3];
        if (mMode == MODE_EXACTLY) return (b[0] + b[1]) / 2f + mLineWidth / 2;
        return b[1];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBounds == null || mBounds.length == 0) return;
        int current = Math.min(Math.max(mPosition, 0), mBounds.length - 1);
        int next = Math.min(current + 1, mBounds.length - 1);
        float l = left(current) + (left(next) - left(current)) * mOffset;
        float r = right(current) + (right(next) - right(current)) * mOffset;
        int color = mColors[current % mColors.length];
        if (mColors.length > 1) {
            color = (Integer) new ArgbEvaluator().evaluate(mOffset, color, mColors[next % mColors.length]);
        }
        mPaint.setColor(color);
        canvas.drawRect(l, getHeight() - mLineHeight, r, getHeight(), mPaint);
    }
}
