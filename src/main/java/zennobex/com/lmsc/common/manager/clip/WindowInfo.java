/*
 * Reads an activity's default display size once, at construction.
 */
package zennobex.com.lmsc.common.manager.clip;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen size of an activity's display, in pixels.
 */
public class WindowInfo {
    private final int mWidth;
    private final int mHeight;

    public WindowInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The values describe the display metrics when the object was created; later rotation does
        // not change them.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
