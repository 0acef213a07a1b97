/*
 * A single-line text view that shrinks its font until the text fits the width left after padding
 * and compound drawables. Every onDraw calls refitText with the current width. Each fit starts
 * from the current text size and only steps down, so the size never grows back on its own.
 */
package zennobex.com.lmsc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class SingleLineZoomTextView extends TextView {
    private Paint mPaint;
    private float mTextSize;
    public SingleLineZoomTextView(Context context) {
        super(context);

    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重新计算字号大小
     */
    private void refitText(String text, int textWidth) {
        // Before layout the width is 0, so drawing skips fitting.
        if (textWidth <= 0){
            return;
        }
        mTextSize = this.getTextSize();
        mPaint = new Paint();
        // Trial sizes are measured on a copy of the view's paint, so the paint used for drawing is
        // not changed while searching.
        mPaint.set(getPaint());


        Drawable[] ds = getCompoundDrawables();
        int dw = 0;
        for (int i = 0; i < ds.length; i++) {
            if(ds[i]!=null){
                dw += ds[i].getBounds().width();
            }
        }
        // Example: width 300, padding 16 on each side, drawable padding 8 and one 24-px-wide
        // drawable leave 300 - 16 - 16 - 8 - 24 = 236 px for the text.
        int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight() - this.getCompoundDrawablePadding() - dw;
        // No room is left for the text, so fitting is skipped.
        if (targetWidth <= 0) {
            return;
        }
        float proposedTextSize = getTextLength(mTextSize, text);
        // Each step reduces the size by one pixel until the measured width fits targetWidth.
        while (proposedTextSize > targetWidth) {

            proposedTextSize = getTextLength(--mTextSize, text);
            mPaint.setTextSize(mTextSize);
        }
        // Applied in pixels because mTextSize started from getTextSize, which returns pixels.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    private float getTextLength(float textSize, String text) {
        mPaint.setTextSize(textSize);
        return mPaint.measureText(text);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refitText(this.getText().toString(), this.getWidth());
    }
}
