/*
 * Overlay for image clipping: a shaded frame whose clear window is set by horizontal and vertical
 * paddings. Each setter redraws the view. The paddings are meant to match those given to the
 * zoomable image underneath, so the clear window lines up with its crop frame.
 */
package zennobex.com.lmsc.common.manager.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws the clip frame: the area inside the paddings stays clear with a white border, the rest
 * is shaded.
 */
public class ClipImageBorderView extends View {
    /**
     * The paddings start at 0; until they are set the whole view is clear and the border runs
     * along the view's edges.
     */
    private int mHorizontalPadding;
    private int mVerticalPadding;
    /**
     * One density-independent pixel, converted to pixels once in the constructor.
     */
    private final int mBorderWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageBorderView(Context context) {
        super(context);
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#AA000000"));
        // Four shaded bands surround the window. The top and bottom bands span the full width. The
        // side bands span only the height between them, so no area is shaded twice and made
        // darker.
        canvas.drawRect(0, 0, width, mVerticalPadding, mPaint);
        canvas.drawRect(0, height - mVerticalPadding, width, height, mPaint);
        canvas.drawRect(0, mVerticalPadding, mHorizontalPadding, height - mVerticalPadding, mPaint);
        canvas.drawRect(width - mHorizontalPadding, mVerticalPadding, width, height - mVerticalPadding, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(Color.WHITE);
        // The stroke is centred on the window's edge, so half of it falls inside the clear area.
        canvas.drawRect(mHorizontalPadding, mVerticalPadding, width - mHorizontalPadding,
                height - mVerticalPadding, mPaint);
    }
}
