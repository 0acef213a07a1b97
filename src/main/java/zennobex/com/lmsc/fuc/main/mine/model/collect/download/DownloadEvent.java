/*
 * Carries whether deleting a downloaded album or audio succeeded.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download;

/**
 * 删除的事件
 */
public class DownloadEvent {

    public boolean deleteSuccess;

    public DownloadEvent(boolean deleteSuccess) {
        this.deleteSuccess = deleteSuccess;
    }
}
