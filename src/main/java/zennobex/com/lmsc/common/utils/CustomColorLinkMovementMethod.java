/*
 * Runs a tapped link on a TextView: the touch point is turned into a character offset, and the
 * first ClickableSpan at that offset fires on release. Touch actions other than down and up go to
 * LinkMovementMethod, and getInstance creates one shared instance on its first call.
 */
package zennobex.com.lmsc.common.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that runs a tapped link's span but leaves no selection on the text, so a
 * link keeps its own colour after the tap.
 */
public class CustomColorLinkMovementMethod extends LinkMovementMethod {
    private static CustomColorLinkMovementMethod sInstance;

    public static CustomColorLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomColorLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Padding is subtracted and scroll added to put the touch point in layout coordinates, so
        // padded or scrolled text still maps to the character under the finger.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        // With no link at the offset the touch is not consumed; over a link both down and up are
        // consumed, but only up runs onClick.
        if (links.length == 0) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        }
        return true;
    }
}
