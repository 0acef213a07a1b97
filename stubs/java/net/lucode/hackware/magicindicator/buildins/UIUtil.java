// Stand-in for net.lucode.hackware.magicindicator.buildins.UIUtil (MagicIndicator library): dp to px.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (double) dpValue);
    }
}
