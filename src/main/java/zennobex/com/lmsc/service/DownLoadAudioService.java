/*
 * Queues an audio item, plus its album when given, for download through the shared
 * DownloadManager. start packs both beans as parcelable extras into a start intent. onStartCommand
 * unpacks them and, when the audio bean is present, copies its fields into a new DownLoadAudioInfo
 * that is handed to DownloadManager.startTask. That record's save path is in the app's external
 * "audio" files directory, and its file name is built from the audio id and the last URL segment.
 * onCreate also builds a progress notification set to zero percent, and the service stops itself
 * on low memory.
 */
package zennobex.com.lmsc.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.DownLoadAlbumInfo;
import zennobex.com.lmsc.common.bean.DownLoadAudioEvent;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.common.data.download.DownloadManager;
import zennobex.com.lmsc.common.data.realm.AudioDataBase;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayModel;

public class DownLoadAudioService extends Service {
    /**
     * Extra keys shared by start and onStartCommand; both sides must use the same constant or the
     * bean comes back null.
     */
    static final String DOWNLOAD_AUDIO = "download_audio";
    static final String DOWNLOAD_ALBUN = "download_album";

    private AudioDataBase mAudioDataBase;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder builder;
    private Notification notification;
    private DownLoadAudioEvent event;


    public void onCreate() {
        super.onCreate();
        mAudioDataBase = MowApplication.getDataManager().mAudioDataBase;
        initNotification();

    }

    public static void start(final Context context, AudioPlayModel.DataBean.AudioBean audioBean, AudioPlayModel.DataBean.AlbumBean albumBean) {
        final Intent intent = new Intent(context, DownLoadAudioService.class);
        intent.putExtra(DOWNLOAD_AUDIO, audioBean);
        intent.putExtra(DOWNLOAD_ALBUN, albumBean);
        context.startService(intent);
    }

    public static void stop(final Context context) {
        final Intent stopIntent = new Intent(context, DownLoadAudioService.class);
        context.stopService(stopIntent);
    }

    /**
     * The intent can be null when the system restarts the service, so the null check guards
     * against that case. A missing audio bean skips the download silently.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {

            final AudioPlayModel.DataBean.AudioBean audioBean = intent.getParcelableExtra(DOWNLOAD_AUDIO);
            final AudioPlayModel.DataBean.AlbumBean albumBean = intent.getParcelableExtra(DOWNLOAD_ALBUN);
            // albumBean may be null here; initDownLoadAudioInfo then builds the record without
            // album info.
            if (audioBean != null) {
                startTask(audioBean, albumBean);
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startTask(AudioPlayModel.DataBean.AudioBean audioBean, AudioPlayModel.DataBean.AlbumBean albumBean) {
        DownloadManager.getInstance().startTask(initDownLoadAudioInfo(audioBean, albumBean));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Copies the audio bean field by field into a fresh record. The album record takes its id from
     * the audio bean's album id, not from albumBean.
     */
    private DownLoadAudioInfo initDownLoadAudioInfo(AudioPlayModel.DataBean.AudioBean audioBean, AudioPlayModel.DataBean.AlbumBean albumBean) {
        DownLoadAudioInfo mDownLoadAudioInfo = new DownLoadAudioInfo();
        mDownLoadAudioInfo.setId(audioBean.getId());
        mDownLoadAudioInfo.setUrl(audioBean.getVideo_url());
        mDownLoadAudioInfo.setDuration(audioBean.getDuration());
        mDownLoadAudioInfo.setFile_size(audioBean.getFile_size());
        mDownLoadAudioInfo.setAnchor_uid(audioBean.getAnchor_uid());
        mDownLoadAudioInfo.setAlbum_id(audioBean.getAlbum_id());

        mDownLoadAudioInfo.setTitle(audioBean.getTitle());
        mDownLoadAudioInfo.setPrice(audioBean.getPrice());
        mDownLoadAudioInfo.setCover_image(audioBean.getCover_image());
        mDownLoadAudioInfo.setPlay_times(audioBean.getPlay_times());
        mDownLoadAudioInfo.setHas_favorite(audioBean.getHas_favorite());
        mDownLoadAudioInfo.setFavorite(audioBean.getFavorite());
        mDownLoadAudioInfo.setComment(audioBean.getComment());

        // The target file is getFileName's result inside the external "audio" files directory. The
        // same id and URL always map to the same path, so a repeated request points at the same
        // file.
        File file = new File(MowApplication.getApplication().getExternalFilesDir("audio"), getFileName(audioBean.getVideo_url(), audioBean.getId()));
        LogUtils.i(file.getAbsolutePath());
        mDownLoadAudioInfo.setSavePath(file.getAbsolutePath());

        // Album details are attached only when an album bean was passed to start.
        if (albumBean != null) {
            DownLoadAlbumInfo mDownLoadAlbumInfo = new DownLoadAlbumInfo();
            mDownLoadAlbumInfo.setAlbumId(audioBean.getAlbum_id());
            mDownLoadAlbumInfo.setCover_image(albumBean.getCover_image());
            mDownLoadAlbumInfo.setTitle(albumBean.getTitle());
            mDownLoadAlbumInfo.setFavorite(albumBean.getFavorite());
            mDownLoadAlbumInfo.setHas_favorite(albumBean.getHas_favorite());
            mDownLoadAlbumInfo.setAudio_num(albumBean.getAudio_num());
            mDownLoadAlbumInfo.setAudioTitle(albumBean.getTitle());
            mDownLoadAudioInfo.setDownLoadAlbumInfo(mDownLoadAlbumInfo);
        }

        return mDownLoadAudioInfo;
    }


    /**
     * Prefixes the audio id to everything after the last '/'. For example, url "a/b/c.mp3" and id
     * "42" give index 3, which becomes 4, so the result is "42c.mp3". A URL with no '/' is used
     * whole, and any query string stays in the name. A null url throws NullPointerException.
     */
    public String getFileName(String url, String audioId) {
        int indexSplit = url.lastIndexOf('/');
        if (-1 == indexSplit) {
            indexSplit = 0;
        } else {
            indexSplit++;
        }
        return audioId + url.substring(indexSplit);
    }

    /**
     * Stopping here ends this service only. Tasks already passed to DownloadManager are not
     * touched by this class.
     */
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.i("onLowMemory");
        stopSelf();
    }


    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a determinate notification with a maximum of 100 and progress 0 that does not cancel
     * on tap. Only the built Notification and the builder are kept in fields.
     */
    private void initNotification() {
        mNotificationManager = (NotificationManager) MowApplication.getApplication().getSystemService(
                Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(MowApplication.getApplication());
        builder.setContentTitle("橙子购正在下载")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(MowApplication.getApplication().getResources(), R.mipmap.ic_launcher))
                //设置该通知优先级
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false)
                .setContentText("下载进度:" + 0 + "%")
                .setProgress(100, 0, false);

        notification = builder.build();


    }


}
