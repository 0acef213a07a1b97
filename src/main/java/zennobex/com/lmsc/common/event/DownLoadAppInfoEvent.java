package zennobex.com.lmsc.common.event;

import zennobex.com.lmsc.common.bean.DownloadAppInfo;

/**
 * Posted while the app update downloads, with its current progress.
 */
public class DownLoadAppInfoEvent {
    public DownloadAppInfo downloadAppInfo;

    public DownLoadAppInfoEvent(DownloadAppInfo downloadAppInfo) {
        // The object is kept as passed. Later changes to it show through to receivers.
        this.downloadAppInfo = downloadAppInfo;
    }
}
