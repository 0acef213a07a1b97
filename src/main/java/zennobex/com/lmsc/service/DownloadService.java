/*
 * Downloads an app update APK with resume support and installs it when the download finishes.
 * start stores the calling Activity in a static field and passes the AppVersion. onStartCommand
 * parses its version string and, for a nonzero value, runs startTask. startTask loads or creates a
 * DownloadAppInfo in Realm keyed by that version code. If a finished file's MD5 still matches, it
 * installs that file; otherwise it requests bytes from the saved read length onward. writeCache
 * streams the body into a memory-mapped file and calls update, which saves progress to Realm and
 * posts a DownLoadAppInfoEvent. mDownloadInfo and event are shared by the IO-thread stream, update
 * and the lifecycle callbacks.
 */
package zennobex.com.lmsc.service;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.rong.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import zennobex.com.lmsc.common.bean.AppVersion;
import zennobex.com.lmsc.common.bean.DownloadAppInfo;
import zennobex.com.lmsc.common.event.DownLoadAppInfoEvent;
import zennobex.com.lmsc.common.interceptor.RetryWhenNetworkException;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.common.utils.PackageUtils;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.lib.common.utils.MD5Utils;

public class DownloadService extends Service {
    static final String DOWNLOAD_VERSION_CODE = "download_version_code";

    private zennobex.com.lmsc.common.connect.DownloadService mDownloadService;
    private AppVersion mAppVersion;
    private DownloadAppInfo mDownloadInfo;
    /**
     * Static reference to the Activity from the latest start call. update needs it on Android O
     * and above to request the install permission.
     */
    private static Activity mActivity;
    private DownLoadAppInfoEvent event;


    public void onCreate() {
        super.onCreate();
        mDownloadService = MowApplication.getDataManager().mDownloadService;

    }

    public static void start(Context context, AppVersion appVersion) {
        // The cast throws ClassCastException unless the context passed in is an Activity.
        mActivity = (Activity)context;
        final Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(DOWNLOAD_VERSION_CODE, appVersion);
        context.startService(intent);
    }

    public static void stop(final Context context) {
        final Intent stopIntent = new Intent(context, DownloadService.class);
        context.stopService(stopIntent);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            mAppVersion = intent.getParcelableExtra(DOWNLOAD_VERSION_CODE);
            if (mAppVersion != null) {
                // The version string must be numeric or parseInt throws NumberFormatException. A
                // value of "0" starts no download.
                final int versionCode = Integer.parseInt(mAppVersion.version);
                if (versionCode != 0) {
                    startTask(versionCode);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    // 下载状态: 1 下载中, 3 失败/中断, 4 写入出错, 5 完成
    private void startTask(final int versionCode) {
        // findDownloadInfoCacheByVersionCode runs its Realm query immediately on the calling
        // thread. Only the emission of that result is delayed by 200 ms.
        findDownloadInfoCacheByVersionCode(versionCode).delaySubscription(200, TimeUnit.MILLISECONDS)
                .flatMap(new Function<DownloadAppInfo, ObservableSource<DownloadAppInfo>>() {
                    @Override
                    public ObservableSource<DownloadAppInfo> apply(DownloadAppInfo downloadAppInfo) throws Exception {
                        mDownloadInfo = downloadAppInfo == null ? initDownloadInfo(versionCode) : downloadAppInfo;//检查是否有缓存
                        File file = new File(mDownloadInfo.getSavePath());
                        // A missing file discards the cached record. initDownloadInfo replaces
                        // mDownloadInfo with a fresh one whose read length starts over.
                        if (!file.exists()) {
                            initDownloadInfo(versionCode);
                        } else if (mDownloadInfo.getState() == 5 || mDownloadInfo.getReadLength() == mDownloadInfo.getCountLength()) {//检查是否完成下载或者断点续传
                            //检查md5是否一致
                            boolean checkMd5 = false;
                            try {
                                // If the file cannot be opened, checkMd5 stays false and the
                                // download restarts from scratch.
                                checkMd5 =  MD5Utils.getMd5ByFile(file).equals(mDownloadInfo.getMd5());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            if (checkMd5) {
                                PackageUtils.installApk(DownloadService.this, file);
                                // The cached record is emitted as is. When its state is 5, onNext
                                // posts nothing.
                                return Observable.just(mDownloadInfo);
                            } else {
                                initDownloadInfo(versionCode);
                            }
                        }
                        // event wraps the same object that update mutates, so listeners see live
                        // progress.
                        event = new DownLoadAppInfoEvent(mDownloadInfo);
                        return download(mDownloadInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadAppInfo>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the chain is reported to listeners as state 3, failed or
                        // interrupted.
                        event.downloadAppInfo.setState(3);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DownloadAppInfo s) {
                        // download emits once writeCache returns. A run that ended with state 4 is
                        // re-posted here as state 3, while a completed run (state 5) posts nothing
                        // further.
                        if (s.getState() != 5) {
                            event.downloadAppInfo.setState(3);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 更新下载进度并保存、发送事件；
     * 下载完成时记录文件md5并安装apk
     */
    public void update(long readLength, long countLength, int state) {
        mDownloadInfo.setReadLength(readLength);
        mDownloadInfo.setCountLength(countLength);
        mDownloadInfo.setState(state);
        // Re-points the event at mDownloadInfo in case initDownloadInfo has replaced that field.
        event.downloadAppInfo = mDownloadInfo;
        if (state == 5) {
            final File file = new File(mDownloadInfo.getSavePath());
            try {
                mDownloadInfo.setMd5(MD5Utils.getMd5ByFile(file));
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                    // On O and above, install starts only when RxPermissions reports the
                    // permission as granted. A denial leaves the finished file and its saved MD5
                    // in place for the next run.
                    new RxPermissions(mActivity).request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                            .subscribe(new SafeSubscriber<Boolean>() {
                                @Override
                                public void onNext(Boolean result) {
                                    if (result) {
                                        PackageUtils.installApk(DownloadService.this, file);
                                    }
                                }
                            });
                }else{
                    PackageUtils.installApk(this, file);
                }
            } catch (FileNotFoundException e) {
                // initDownloadInfo replaces mDownloadInfo, so the replacement record, not the
                // completed one, is what gets saved below.
                initDownloadInfo(mDownloadInfo.getVersionCode());
                e.printStackTrace();
            }
        }
        // Runs on every call: every 25 reads, at completion and on write error. With an 8 KB
        // buffer, 25 reads cover at most 204800 bytes.
        saveOrUpdateDownloadInfo(mDownloadInfo);
        EventBus.getDefault().post(event);
    }

    public void onLowMemory() {
        super.onLowMemory();
        stopSelf();
    }

    public void onDestroy() {
        // Saving state 3 tells the next startTask that this download was interrupted, so it can
        // resume from the saved read length.
        if (mDownloadInfo != null && mDownloadInfo.getState() != 5) {
            mDownloadInfo.setState(3);
            saveOrUpdateDownloadInfo(mDownloadInfo);
        }
        super.onDestroy();
    }

    /**
     * Sets only the URL, save path and target version code, and assigns the result to
     * mDownloadInfo as a side effect. The file name uses the installed app's version code, not the
     * target's. For example, installed version 12 gives "zennobex.com.lmsc12.apk" under external
     * storage's Download folder. mAppVersion must already be set.
     */
    private DownloadAppInfo initDownloadInfo(int versionCode) {
        mDownloadInfo = new DownloadAppInfo();
        mDownloadInfo.setUrl(mAppVersion.versionUrl);
        File file = new File(Environment.getExternalStorageDirectory() + "/Download/zennobex.com.lmsc" + getVersionCode(this.getApplicationContext()) + ".apk");
        mDownloadInfo.setSavePath(file.getAbsolutePath());
        mDownloadInfo.setVersionCode(versionCode);
        return mDownloadInfo;
    }

    /**
     * Returns 1 if the package lookup fails.
     */
    private int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 1;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Always emits a non-null record: a new one when no row matches versionCode, otherwise an
     * unmanaged copy of the first match. The copy can be changed outside a Realm transaction and
     * passed to other threads.
     */
    public Observable<DownloadAppInfo> findDownloadInfoCacheByVersionCode(int versionCode) {
        final Realm realm = Realm.getDefaultInstance();
        final RealmQuery<DownloadAppInfo> query = realm.where(DownloadAppInfo.class).equalTo("versionCode", versionCode);
        if (query.count() == 0) {
            // 无缓存时新建下载信息 (RxJava 不允许发射 null)
            return Observable.just(initDownloadInfo(versionCode));
        } else {
            return Observable.just(realm.copyFromRealm(query.findFirst()));
        }
    }

    /**
     * Writes synchronously in its own transaction on the caller's thread; the caller here is the
     * IO thread during the download. The returned Observable is not subscribed to by any code in
     * this class.
     */
    public Observable<DownloadAppInfo> saveOrUpdateDownloadInfo(DownloadAppInfo mDownloadInfo) {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(mDownloadInfo);
        realm.commitTransaction();
        realm.close();
        return Observable.just(mDownloadInfo);
    }

    public Observable<DownloadAppInfo> download(final DownloadAppInfo downloadInfo) {
        String downloadUrl = downloadInfo.getUrl();
        // Requests the remainder of the file. For example, a read length of 1048576 gives
        // "bytes=1048576-", and a fresh record asks from 0.
        String range = "bytes=" + downloadInfo.getReadLength() + "-";
        return mDownloadService.download(range, downloadUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenNetworkException())
                .map(new Function<ResponseBody, DownloadAppInfo>() {
                    @Override
                    public DownloadAppInfo apply(ResponseBody responseBody) throws Exception {
                        // The result is discarded. If the response has no Content-Type,
                        // contentType() returns null and this call throws, which routes the stream
                        // to onError.
                        responseBody.contentType().toString();
                        writeCache(responseBody, new File(downloadInfo.getSavePath()), downloadInfo);
                        return downloadInfo;
                    }
                });
    }

    /**
     * Blocking write that runs inside the map step on the IO thread. It ends by calling update
     * with state 5 on end of stream, or state 4 on an IOException.
     */
    public void writeCache(ResponseBody responseBody, File file, DownloadAppInfo info) {
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        long allLength;
        // On resume, the ranged response's length covers only the rest, so the saved total is
        // kept. For example, with a 10 MB file and 4 MB already read, the response reports 6 MB
        // but allLength stays 10 MB.
        if (info.getCountLength() == 0) {
            allLength = responseBody.contentLength();
        } else {
            allLength = info.getCountLength();
        }
        FileChannel channelOut = null;
        RandomAccessFile randomAccessFile = null;
        long timeCount = 0;
        int count = 0;
        try {
            randomAccessFile = new RandomAccessFile(file, "rwd");
            channelOut = randomAccessFile.getChannel();
            // Maps only the unwritten tail, starting at the read length, so bytes already on disk
            // are left untouched.
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE,
                    info.getReadLength(), allLength - info.getReadLength());
            byte[] buffer = new byte[1024 * 8];
            int len;
            timeCount = info.getReadLength();
            while ((len = responseBody.byteStream().read(buffer)) != -1) {
                count++;
                mappedBuffer.put(buffer, 0, len);
                timeCount += len;
                // Throttles progress saves and events to every 25th read, all reported as state 1.
                if (count % 25 == 0) {
                    update(timeCount, allLength, 1);
                }
            }
            update(timeCount, allLength, 5);
            responseBody.byteStream().close();
        } catch (IOException e) {
            // Saves the bytes counted so far, so the next run resumes from that offset.
            update(timeCount, allLength, 4);
        } finally {
            try {
                if (channelOut != null) {
                    channelOut.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
