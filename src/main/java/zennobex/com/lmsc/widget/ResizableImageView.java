/*
 * An image view whose height follows its width: with a drawable it takes the width the parent
 * offers and derives the height from the drawable's intrinsic proportions; without one it measures
 * normally.
 */
package zennobex.com.lmsc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // keep the drawable's aspect ratio at the full measured width
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 300 with a 200x100 drawable gives ceil(300 * 100 / 200) = 150.
            // Fractional heights are rounded up rather than truncated, and the width spec mode is
            // ignored, so the spec size is used as is.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
