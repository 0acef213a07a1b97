package zennobex.com.lmsc.fuc.main.mine.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * app文件路径管理器
 *
 */
public class PathManager {
    private static String TAG = PathManager.class.getSimpleName();

    /**
     * 扩展存储上的应用私有目录，如果当前 app 被卸载掉，那么此目录下的全部内容都会被删除。
     * 没有 SD-Card 或获取失败时返回内部存储目录。
     *
     * @param context
     *            上下文环境
     * @return 目录路径，以分隔符结尾
     */

    public static String getExternalFilesDir(Context context) {
        // 判断当前是否有 SD-Card
        if (hasSdcard()) {
            // 获取私有的 SD-Card 目录。
            File externalFilesDir = context.getApplicationContext()
                    .getExternalFilesDir("zmd");
            // getExternalFilesDir can return null even when media is mounted. In that case
            // internal storage is used.
            if (externalFilesDir != null) {
                return externalFilesDir.getAbsolutePath() + File.separator;
            }
            else {
                return getRootPath(context);
            }
        }
        else {
            return getRootPath(context);
        }
    }

    /**
     * 检查是否有 sd-Card
     *
     * @return boolean
     */
    public static boolean hasSdcard() {
        // 如果没有找到 SdCard 则返回 false.
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so read-only media is treated as having no card.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * @param context
     *            上下文环境
     * @return 返回内部存储目录,/data/data/包名/files/
     */
    public static String getRootPath(Context context) {
        // Ends with a separator, like the external path, so callers can append a file name
        // directly.
        return context.getApplicationContext().getFilesDir().getAbsolutePath()
                + File.separator;

    }
}
