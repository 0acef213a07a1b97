/*
 * Full-screen, focusable popup that shows the given view over a translucent black background.
 */
package zennobex.com.lmsc.fuc.main.knowledge.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

/**
 * description: 遮罩
 */
public class PopupView extends PopupWindow {

    public PopupView(Activity context, View view, int id) {
        // The default background is black at alpha 95 out of 255, giving a dim overlay.
        this(context, view, id, Color.argb(95, 0, 0, 0));
    }

    public PopupView(Activity context, View view, int id, int color) {
        super(context);
        View popupLayout = view;

        this.setContentView(popupLayout);

        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);

        // Being focusable, the popup takes key events such as back, and it can be dismissed by
        // them.
        this.setFocusable(true);
        view.findViewById(id);

        this.setBackgroundDrawable(new ColorDrawable(color));
    }
}
