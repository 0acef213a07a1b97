// Stand-in for com.gyf.barlibrary.ImmersionBar (ImmersionBar library): applies the requested status-bar look to the activity's window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private boolean mTransparentStatusBar;
    private boolean mDarkFont;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The content is laid out under a transparent status bar. */
    public ImmersionBar transparentStatusBar() {
        mTransparentStatusBar = true;
        return this;
    }

    /** Dark status-bar icons, for light backgrounds. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** The window resizes for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mTransparentStatusBar && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (mTransparentStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // Dark icons are set only from Android M here, and below that they stay as they are,
        // whereas the library also darkens them on MIUI and Flyme.
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
