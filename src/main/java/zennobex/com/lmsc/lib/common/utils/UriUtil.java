package zennobex.com.lmsc.lib.common.utils;

import android.content.Context;

/**
 * The authority of the app's FileProvider (declared in the manifest as
 * PACKAGE.fileprovider).
 */
public class UriUtil {

    public static String getUriAuthoritiesForFile(Context context) {
        // Must equal the authorities attribute in the manifest exactly, or FileProvider cannot
        // resolve the URI.
        return context.getPackageName() + ".fileprovider";
    }
}
