/*
 * Hands an apk file to the system installer through a view intent typed as an Android package.
 */
package zennobex.com.lmsc.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

import zennobex.com.lmsc.lib.common.utils.UriUtil;

/**
 * Package helpers.
 */
public class PackageUtils {

    /** Opens the system installer on the apk file. */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N on, a file Uri given to another app throws, so a FileProvider content Uri
        // with a read grant is used; older releases take the plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, UriUtil.getUriAuthoritiesForFile(context), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
