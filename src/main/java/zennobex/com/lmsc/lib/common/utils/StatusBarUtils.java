package zennobex.com.lmsc.lib.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling: a white bar with dark icons, or a transparent bar over the content (whose
 * top views then pad themselves by the bar's height).
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity) {
        // Dark status bar icons need API 23. On older versions a white bar would hide the white
        // icons, so nothing is changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // ORing keeps the system UI flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setTransparent(Activity activity) {
        // setStatusBarColor exists from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Adds the status bar's height to the view's top padding, so its content clears the bar. */
    public static void setPaddingTopStatusBarHeight(View view) {
        if (view == null) return;
        // Padding is added on each call, so calling this twice pads the view twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform does not define the dimension.
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }
}
