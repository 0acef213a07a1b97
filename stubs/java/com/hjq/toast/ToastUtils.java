// Stand-in for com.hjq.toast.ToastUtils (the ToastUtils library): shows plain android Toasts.
package com.hjq.toast;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /** Shows text (replacing a toast still on screen); call on the main thread after init. */
    public static void show(CharSequence text) {
        if (sApplication == null || text == null || text.length() == 0) return;
        if (sToast != null) sToast.cancel();
        sToast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.setGravity(sGravity, sXOffset, sYOffset);
        sToast.show();
    }
}
