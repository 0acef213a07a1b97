/*
 * Animates each text change by sliding the TextView's content up into place from one view height
 * below, over 300 ms.
 */
package zennobex.com.lmsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * A one-line notice text whose new text slides in from below each time it changes.
 */
public class AutoTextView extends TextView {
    private static final long DURATION_MS = 300;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Every setText overload comes through here, including the one the constructor runs for
        // XML text. The check skips animation until the view is attached and laid out, since with
        // height 0 there is no distance to slide.
        if (getWindowToken() != null && getHeight() > 0) {
            TranslateAnimation slideIn = new TranslateAnimation(0, 0, getHeight(), 0);
            slideIn.setDuration(DURATION_MS);
            startAnimation(slideIn);
        }
    }
}
