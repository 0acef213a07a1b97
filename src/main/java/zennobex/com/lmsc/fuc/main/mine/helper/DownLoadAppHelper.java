/*
 * Downloads an APK with the system DownloadManager into the app's external Downloads directory,
 * then installs it. A blocking horizontal progress dialog shows progress, fed by a poll of the
 * download every 100 ms. Installation starts only when the completion broadcast carries this
 * download's id and the download succeeded. mFile, mDownloadId and mDownload are shared state:
 * downLoadApp sets all three before polling or the receiver reads them. Callers should call
 * destroy once they are finished, to unregister the receiver.
 */
package zennobex.com.lmsc.fuc.main.mine.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class DownLoadAppHelper {

    private Activity mContext;
    private DownloadFinishReceiver mReceiver;
    private File mFile;
    private ProgressDialog mProgressDialog;
    private DownloadBinder mDownload;
    /**
     * -1 means no download has been queued; the receiver ignores that id.
     */
    private long mDownloadId = -1;

    public DownLoadAppHelper(Activity context) {
        this.mContext = context;
    }

    /**
     * Sets up the non-cancelable progress dialog at 0. It must exist before polling starts,
     * because ProgressObserver writes to mProgressDialog.
     */
    private void uploadAudio() {
        this.mProgressDialog = new ProgressDialog(mContext);
        this.mProgressDialog.setProgress(0);
        this.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.mProgressDialog.setCancelable(false);
        this.mProgressDialog.setCanceledOnTouchOutside(false);
        this.mProgressDialog.show();
    }

    public void downLoadApp(String url) {
        String fileName =mContext.getString(R.string.app_name) + ".apk";
        mFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // Removes any file left at this path by an earlier download before the new one is queued.
        FileUtils.delete(mFile.getPath());
        uploadAudio();
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadBinder.startDownload writes to mFile, so mFile has to be set above before this
        // runs.
        mDownload = new DownloadBinder(downloadManager);

        mReceiver = new DownloadFinishReceiver();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver is registered before enqueue, so even a very fast completion broadcast is
        // not missed.
        mContext.registerReceiver(mReceiver, intentFilter);

        mDownloadId = mDownload.startDownload(url);
        startCheckProgress(mDownloadId);
    }

    /**
     * Looks up the download's row by id. It returns false when there is no cursor or no row, and
     * it closes the cursor in every case.
     */
    private boolean hasDownloadStatus(long downloadId, int status) {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == status;
        } finally {
            cursor.close();
        }
    }

    /**
     * Description:开始检查下载进度
     * 1.检查间隔时间
     * 2.导出下载进度
     * 3.进度达到100时结束
     */
    private void startCheckProgress(final long downloadId) {
        // Polls on an io thread. Ticks are skipped while mDownload is null. A failed download
        // throws inside map, which ends the stream through onError. takeUntil emits the first
        // value at or above 100 and then completes. distinct drops percentages already seen, so 0,
        // 0, 12, 12, 37 reaches the dialog as 0, 12, 37. observeOn moves delivery to the main
        // thread because the observer touches the dialog.
        Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return mDownload != null;
                    }
                })
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        if (hasDownloadStatus(downloadId, DownloadManager.STATUS_FAILED)) {
                            throw new IllegalStateException("download failed");
                        }
                        return mDownload.getProgress(downloadId);
                    }
                })
                .takeUntil(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                        return integer >= 100;
                    }
                })
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver());
    }

    public void destroy() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    private class ProgressObserver implements Observer<Integer> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Integer progress) {

            // Runs on the main thread because of observeOn in startCheckProgress.
            mProgressDialog.setProgress(progress);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            mProgressDialog.dismiss();
            ToastyUtils.INSTANCE.showShort("下载出错");
        }

        @Override
        public void onComplete() {
            // Only closes the dialog; installation is left to DownloadFinishReceiver.
            mProgressDialog.dismiss();
        }
    }

    private class DownloadFinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast goes out for any download, so the id is checked against mDownloadId,
            // and the status must also be successful before installing.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == -1 || id != mDownloadId || !hasDownloadStatus(id, DownloadManager.STATUS_SUCCESSFUL)) {
                return;
            }
            AppUtils.installApp(mFile.getPath());
        }
    }

    /**
     * Thin wrapper over DownloadManager that queues the APK into mFile and reads back its progress
     * as a whole percentage.
     */
    public class DownloadBinder {

        private DownloadManager downloadManager;

        public DownloadBinder(DownloadManager downloadManager) {
            this.downloadManager = downloadManager;
        }

        public long startDownload(String url) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationUri(Uri.fromFile(mFile));

            return downloadManager.enqueue(request);
        }

        public int getProgress(long downloadId) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = null;

            int progress = 0;
            try {
                cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    // Worked example: 512 of 2048 bytes gives 512 * 1.0f / 2048 = 0.25, then 0.25
                    // * 100 = 25. The float step keeps the fraction, where integer division would
                    // give 0. When no row is found the method returns 0.
                    progress = (int)(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 1.0f / cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)) * 100f);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return progress;
        }
    }
}
