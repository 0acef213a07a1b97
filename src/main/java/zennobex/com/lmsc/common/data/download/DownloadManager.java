/*
 * Runs audio downloads as RxJava chains. startTask registers a Task under the audio id and sends a
 * ranged request on an io thread. write then streams the body into the save file, and finish
 * settles the state back on the main thread. mTasks is the shared registry: pause, clear and
 * clearAll remove entries and raise each Task's stopped flag, which the io loop checks before
 * every read. Progress posts and finish drop any task that is no longer registered, so they cannot
 * overwrite a state that was set meanwhile. Every state change passes through saveAndNotify.
 */
package zennobex.com.lmsc.common.data.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.common.data.realm.AudioDataBase;
import zennobex.com.lmsc.common.interceptor.RetryWhenNetworkException;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.downloading.ClearEvent;
import zennobex.com.lmsc.lib.common.bus.AppBus;

/**
 * Downloads audios to their save paths, resuming from what was already read, and keeps their
 * progress in the audio database. Listeners hear every change on the main thread.
 * States: 1 downloading, 2 paused, 4 waiting, 5 error, 6 done.
 */
public class DownloadManager {
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_WAITING = 4;
    public static final int STATE_ERROR = 5;
    public static final int STATE_DONE = AudioDataBase.STATE_DONE;
    private static final long PROGRESS_INTERVAL_MS = 500;

    private static DownloadManager sInstance;

    /**
     * Running downloads by audio id, kept in insertion order.
     */
    private final Map<String, Task> mTasks = new LinkedHashMap<>();
    private final List<DownLoadListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface DownLoadListener {
        void update(long id, long status, int state, DownLoadAudioInfo info);
    }

    /**
     * Per-download state shared between the io thread and the main thread. Making the fields
     * volatile lets writes on one thread be seen on the other without locks.
     */
    private static class Task {
        final DownLoadAudioInfo info;
        volatile boolean stopped;
        volatile long read;
        volatile long total;

        Task(DownLoadAudioInfo info) {
            this.info = info;
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    private AudioDataBase database() {
        return MowApplication.getDataManager().mAudioDataBase;
    }

    public void addObserver(DownLoadListener listener) {
        mListeners.add(listener);
    }

    public void removeObserver(DownLoadListener listener) {
        mListeners.remove(listener);
    }

    public boolean findTask(String audioId) {
        return mTasks.containsKey(audioId);
    }

    public boolean hasTask() {
        return !mTasks.isEmpty();
    }

    /** Starts (or resumes) downloading the audio; one already running is left alone. */
    public void startTask(final DownLoadAudioInfo info) {
        // Keyed by id, so a second call for an audio that is already running does not open a
        // second stream into the same file.
        if (mTasks.containsKey(info.getId())) {
            return;
        }
        final Task task = new Task(info);
        // The task is registered before the request starts, so a pause that comes while the
        // request is in flight still finds it and stops it.
        mTasks.put(info.getId(), task);
        info.setState(STATE_DOWNLOADING);
        saveAndNotify(info);
        // The range starts at readLength. For example, 2000 sends "bytes=2000-", and a fresh
        // download sends "bytes=0-".
        MowApplication.getDataManager().mDownloadService
                .download2("bytes=" + info.getReadLength() + "-", info.getUrl())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenNetworkException())
                .map(new Function<Response<ResponseBody>, Integer>() {
                    @Override
                    public Integer apply(Response<ResponseBody> response) throws Exception {
                        return write(task, response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) {
                        finish(task, state);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any failure, including HTTP errors thrown by write, ends in the error
                        // state. readLength keeps its last posted value.
                        finish(task, STATE_ERROR);
                    }
                });
    }

    public void pause(String audioId) {
        // Removing the task first turns its later progress posts and its finish into no-ops, so
        // the pause state is the one that stays.
        Task task = mTasks.remove(audioId);
        if (task != null) {
            task.stopped = true;
            task.info.setState(STATE_PAUSE);
            saveAndNotify(task.info);
        }
    }

    public void pauseAll() {
        // Iterates over a copy of the keys, because pause removes entries from mTasks.
        for (String audioId : new ArrayList<>(mTasks.keySet())) {
            pause(audioId);
        }
    }

    /** Stops the audio's download and deletes it with its file. */
    public void clear(String audioId) {
        Task task = mTasks.remove(audioId);
        if (task != null) {
            task.stopped = true;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        database().deleteAudio(realm, audioId);
        realm.commitTransaction();
        realm.close();
        AppBus.getAppBus().post(new ClearEvent());
    }

    /** Stops every download and deletes every audio not yet downloaded. */
    public void clearAll() {
        // Every stop flag is raised before the map is emptied. Running loops then end, and their
        // finish calls find no task.
        for (Task task : mTasks.values()) {
            task.stopped = true;
        }
        mTasks.clear();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Rows in the done state are kept. Every other row, whether running, paused, waiting or
        // failed, is deleted in one transaction.
        for (DownLoadAudioInfo info : realm.where(DownLoadAudioInfo.class).notEqualTo("state", STATE_DONE).findAll()) {
            database().deleteAudio(realm, info.getId());
        }
        realm.commitTransaction();
        realm.close();
        AppBus.getAppBus().post(new ClearEvent());
    }

    /** Downloads the audio again from the start, its file having gone. */
    public void reDownLoadAudio(String audioId) {
        DownLoadAudioInfo info = database().findAudio(audioId);
        if (info == null || mTasks.containsKey(audioId)) {
            return;
        }
        // Deleting the file and zeroing readLength makes startTask request "bytes=0-". startTask
        // also overwrites the waiting state with the downloading state at once.
        new File(info.getSavePath()).delete();
        info.setReadLength(0);
        info.setCountLength(0);
        info.setState(STATE_WAITING);
        startTask(info);
    }

    /**
     * Writes the body from the audio's read length on (from 0 when the server ignored the range),
     * posting progress now and then; returns the final state.
     */
    private int write(final Task task, Response<ResponseBody> response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("download failed: HTTP " + response.code());
        }
        // A 206 means the server honoured the range, so writing continues at readLength. Any other
        // success restarts at 0. For example, readLength 2000 with a 206 of 3000 bytes gives read
        // 2000 and total 5000, while a 200 of 5000 bytes gives read 0 and total 5000.
        long read = response.code() == 206 ? task.info.getReadLength() : 0;
        // An unknown length (-1) gives a total of 0.
        long total = body.contentLength() < 0 ? 0 : read + body.contentLength();
        task.read = read;
        task.total = total;
        File file = new File(task.info.getSavePath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        InputStream in = body.byteStream();
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        try {
            // Trimming the file to the resume point drops any bytes past it. When the download
            // restarts at 0, this empties the file.
            out.setLength(read);
            out.seek(read);
            byte[] buffer = new byte[8192];
            long lastPost = 0;
            int len;
            while (!task.stopped && (len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                task.read = read;
                // lastPost starts at 0, so the first buffer posts progress at once. After that,
                // posts come at most every 500 ms.
                if (SystemClock.uptimeMillis() - lastPost > PROGRESS_INTERVAL_MS) {
                    lastPost = SystemClock.uptimeMillis();
                    postProgress(task);
                }
            }
        } finally {
            out.close();
            in.close();
        }
        // On a full read, total becomes the bytes actually written, which replaces a total of 0
        // left by an unknown length.
        if (!task.stopped) {
            task.total = read;
        }
        return task.stopped ? STATE_PAUSE : STATE_DONE;
    }

    private void postProgress(final Task task) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skips the update when the task was paused, cleared or replaced in the meantime.
                if (mTasks.get(task.info.getId()) == task) {
                    task.info.setReadLength(task.read);
                    task.info.setCountLength(task.total);
                    saveAndNotify(task.info);
                }
            }
        });
    }

    private void finish(Task task, int state) {
        if (mTasks.get(task.info.getId()) != task) {
            return;
        }
        mTasks.remove(task.info.getId());
        // Only a completed download copies the final counts. An error keeps the last posted
        // progress, so startTask later resumes from that point.
        if (state == STATE_DONE) {
            task.info.setReadLength(task.read);
            task.info.setCountLength(task.total);
        }
        task.info.setState(state);
        saveAndNotify(task.info);
    }

    private void saveAndNotify(DownLoadAudioInfo info) {
        // Saves before notifying, so a listener that reads the database sees the new state.
        // Listeners are called on a copy of the list, so one may remove itself during update.
        database().saveAudio(info);
        for (DownLoadListener listener : new ArrayList<>(mListeners)) {
            listener.update(info.getReadLength(), info.getCountLength(), info.getState(), info);
        }
    }
}
