/*
 * Downloads an APK into the app's external cache and launches the system installer. When external
 * storage is not mounted, showDownloadDialog opens the download URL in another app. Otherwise it
 * shows a progress dialog and starts a worker thread that streams the file in 1 KB chunks, writing
 * the percentage into a shared field and posting messages to a main-looper Handler. The Handler
 * updates the dialog and, once the stream ends, calls installApk. The dialog's cancel button sets
 * a flag the worker checks after each chunk.
 */
package zennobex.com.lmsc.lib.common.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import zennobex.com.lib.mowtogether.R;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.lib.common.utils.UriUtil;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

/**
 * @desc  版本更新
 */

public class UpdateApkManager
{

    /**
     * Must be an Activity by the time installApk runs, because it is cast to Activity there to
     * finish it.
     */
    private Context mContext;
    /* 更新进度条 */
    private CustomProgress mProgress;
    /* 下载保存路径 */
    private String mSavePath;
    /* 记录进度条数量 */
    private int progress;
    private int updateFlag;
    /* 是否取消更新 */
    private boolean cancelUpdate = false;
    private final int DOWNLOAD = 1;
    private final int DOWNLOAD_FINISH = 2;
    private String newVersion;
    private String appUrl;

    public UpdateApkManager(Context context,int updateFlag)
    {
        mContext = context;
        this.updateFlag = updateFlag;
    }

    /**
     * 显示软件下载对话框
     */
    public void showDownloadDialog(CustomProgress customProgress, String newVersion, String appUrl)
    {
        // Resets the cancel flag so a manager cancelled earlier can download again.
        cancelUpdate = false;
        mProgress = customProgress;

        this.newVersion = newVersion;
        this.appUrl = appUrl;

        // 检查SD卡是否存在
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            try
            {
                ToastyUtils.INSTANCE.showShort(R.string.mow_has_no_sdcard);
                Uri uri = Uri.parse(this.appUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Any exception from parsing or starting the view intent, such as no app able to
                // open the URL, is caught and only a toast is shown.
                mContext.startActivity(intent);
            }
            catch (Exception e)
            {
                ToastyUtils.INSTANCE.showShort(R.string.mow_has_no_web);

            }
            return;
        }

        mProgress.showDownLoad(mContext.getString(R.string.mow_download_update), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        mProgress.dismiss();
                        cancelUpdate = true;
                    }
                }, false,
                null
        );
        downloadApk();

    }


    private Handler mHandler = new Handler(Looper.getMainLooper())
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Reads the progress field written by the download thread, since the messages
                // carry no data of their own.
                case DOWNLOAD:
                    // 下载进度
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 下载APK 线程
     */
    private class downloadApkThread extends Thread
    {
        @Override
        public void run()
        {
            try
            {
                // 判断是否挂载了SD卡
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    // The directory and the file name built below must match the path installApk
                    // rebuilds from mSavePath and newVersion.
                    mSavePath = mContext.getExternalCacheDir() + "/download";
                    URL url = new URL(appUrl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists())
                    {
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, "PT-CASH-" + newVersion+".apk");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    do
                    {
                        // A read of zero or less ends the loop and posts DOWNLOAD_FINISH. A cancel
                        // instead exits through the while condition after the current chunk is
                        // written, so no install is posted.
                        int numread = is.read(buffer);
                        // Progress is count/length*100 truncated to an int, e.g. 512 of 2048 bytes
                        // gives 25.
                        count += numread;
                        // 计算进度条的当前位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度条
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // 下载完成
                        if (numread <= 0)
                        {
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buffer, 0, numread);
                    }
                    while (!cancelUpdate);
                    fos.close();
                    is.close();
                }
            }
            catch (Exception e)
            {
                // Failures such as a bad URL or a network error are only printed, no install is
                // posted, and the dialog is still dismissed below.
                e.printStackTrace();
            }
            mProgress.dismiss(); // 关闭下载进度条
        }
    }

    /**
     * 安装APK文件
     */
    private void installApk()
    {
        File apkFile = new File(mSavePath, "PT-CASH-" + newVersion+".apk");
        // Returns silently if the file is absent, for example when the download failed before the
        // file was created.
        if (!apkFile.exists())
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // From Android 7.0 a file URI may not be shared with another app, so a FileProvider
        // content URI with a read grant is used. Earlier versions use the file URI and start a new
        // task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        { //如果SDK版本>=24  Android 7  以上。
            Uri apkUri = FileProvider.getUriForFile(
                    mContext, UriUtil.getUriAuthoritiesForFile(mContext), apkFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        }
        else
        {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
        // After starting the installer, the calling Activity is finished.
        mContext.startActivity(intent);
        ((Activity) mContext).finish();

    }

    private void downloadApk()
    {
        new downloadApkThread().start();
    }


    // 获取当前进程名
    private String getAppProcessName(Context context)
    {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Returns the name of the running process whose pid matches this one, or an empty string
        // if none matches.
        for (ActivityManager.RunningAppProcessInfo info : infos)
        {
            if (info.pid == pid)//得到当前进程
                return info.processName;//返回进程名
        }
        return "";
    }
}
