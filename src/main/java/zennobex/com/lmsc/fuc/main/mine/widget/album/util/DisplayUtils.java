/*
 * Keeps the screen size in static fields, which stay zero until initScreen runs, and converts dp
 * to pixels using the system display density.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion for the album picker.
 */
public class DisplayUtils {

    public static int sScreenWidth;
    public static int sScreenHeight;

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
