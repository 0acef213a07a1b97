/*
 * Callbacks for a file job: progress, end of processing, and saved-file success or failure.
 */
package zennobex.com.lmsc.fuc.main.knowledge.utils;

import java.io.File;

public interface HttpFileListener {
    void onProcessEnd();
    void onProgressUpdate(int progress);

    void onSaveSuccess(File file);
    void onSaveFailed(File file, Exception e);
}
