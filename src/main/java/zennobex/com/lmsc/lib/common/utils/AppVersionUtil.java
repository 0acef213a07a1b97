package zennobex.com.lmsc.lib.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name, as the server is told it.
 */
public class AppVersionUtil {

    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none; callers always get a string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
