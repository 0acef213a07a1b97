/*
 * Measures and empties the app's cache folders: the internal one each time, the external one only
 * while external storage is mounted. Both public methods walk subfolders recursively, so nested
 * files are counted and removed too.
 */
package zennobex.com.lmsc.common.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class CacheUtil {

    /** Total cache size as text, e.g. "1.5MB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return ConvertUtils.byte2FitMemorySize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A null or missing path adds 0 and a file adds its length, so a folder holding files of 1000
     * and 500 bytes gives 1500.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Each child is emptied before its own delete, since a folder deletes only once it is empty;
     * dir itself is kept.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
