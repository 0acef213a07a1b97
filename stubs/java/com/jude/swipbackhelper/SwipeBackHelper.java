// Stand-in for com.jude.swipbackhelper.SwipeBackHelper (SwipeBackHelper library): keeps each
// activity's SwipeBackPage settings; no swipe-to-close gesture is installed.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class SwipeBackHelper {

    private static final Map<Activity, SwipeBackPage> sPages = new HashMap<>();

    public static void onCreate(Activity activity) {
        if (!sPages.containsKey(activity)) sPages.put(activity, new SwipeBackPage());
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = sPages.get(activity);
        if (page == null) throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        return page;
    }

    /**
     * Empty here; the library attaches its swipe layout to the activity at this point.
     */
    public static void onPostCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        sPages.remove(activity);
    }
}
