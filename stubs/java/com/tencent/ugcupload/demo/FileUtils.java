// Stand-in for the Tencent cloud upload demo's file helpers (com.tencent.ugcupload.demo.FileUtils):
// turns a picked media Uri into a file path.
package com.tencent.ugcupload.demo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        return path(context, uri);
    }

    public static String getRealAudioPathFromUri(Context context, Uri uri) {
        return path(context, uri);
    }

    /** A file Uri's own path, else the DATA column the content provider gives, else null. */
    private static String path(Context context, Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
