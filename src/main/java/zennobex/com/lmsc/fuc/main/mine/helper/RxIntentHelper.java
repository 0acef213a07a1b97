/*
 * Launches camera capture, gallery pickers for images, video and audio, or any intent the caller
 * builds, and hands each result back as an RxJava Observable. The constructor finds or adds a
 * UI-less RxIntentFragment in the activity's FragmentManager under TAG, so every helper built on
 * one activity shares that fragment. Each request creates a PublishSubject, passes it to the
 * fragment under a request code, starts the matching intent through the fragment and returns the
 * subject. A PublishSubject only delivers to current subscribers, so callers should subscribe to
 * the returned Observable right away.
 */
package zennobex.com.lmsc.fuc.main.mine.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IntDef;
import android.support.v4.content.FileProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.lib.common.utils.UriUtil;

public class RxIntentHelper {
    /**
     * Used both to look up an existing fragment and to add a new one, so changing it stops the
     * helper from finding fragments added under the old tag.
     */
    static final String TAG = "RxCameraHelper";

    /**
     * Limits request(int) arguments to the four constants below for lint checks; SOURCE retention
     * means the annotation is gone at runtime.
     */
    @IntDef({CAMERA, ALBUM, VIDEO, AUDIO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int CAMERA = 0;
    public static final int ALBUM = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    /**
     * Set once in the constructor; every request and launch goes through this fragment.
     */
    RxIntentFragment mRxCameraFragment;

    public RxIntentHelper(Activity activity) {
        mRxCameraFragment = getRxCameraFragment(activity);
    }

    /**
     * Reuses the fragment already attached under TAG and otherwise adds a new one.
     * commitAllowingStateLoss lets the add go through even after the activity state has been
     * saved. executePendingTransactions runs it immediately, so the fragment is attached before
     * the first request uses it.
     */
    private RxIntentFragment getRxCameraFragment(Activity activity) {
        RxIntentFragment rxCameraFragment = findRxCameraFragment(activity);
        boolean isNewInstance = rxCameraFragment == null;
        if (isNewInstance) {
            rxCameraFragment = new RxIntentFragment();
            FragmentManager manager = activity.getFragmentManager();
            manager
                    .beginTransaction()
                    .add(rxCameraFragment, TAG)
                    .commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return rxCameraFragment;
    }

    private RxIntentFragment findRxCameraFragment(Activity activity) {
        return (RxIntentFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    public Observable<IntentModel> request(@RxIntentHelper.Type int type) {
        return requestImplementation(type);
    }

    public Observable<IntentModel> request(Intent intent) {
        return requestImplementation(intent);
    }

    /**
     * Every caller-built intent shares OTHER_REQUEST_CODE. The subject is handed to the fragment
     * under that code before startCustom launches the intent.
     */
    private Observable<IntentModel> requestImplementation(Intent intent) {
        PublishSubject<IntentModel> subject = PublishSubject.create();
        mRxCameraFragment.addSubjectForRequestCode(RxIntentFragment.OTHER_REQUEST_CODE, subject);
        startCustom(intent);
        return subject;
    }

    /**
     * Registers the subject under the chosen type's request code, then launches that type's
     * intent. A value outside the four constants registers and launches nothing, so the returned
     * subject never emits.
     */
    private Observable<IntentModel> requestImplementation(int type) {
        PublishSubject<IntentModel> subject = PublishSubject.create();
        if (type == CAMERA) {
            mRxCameraFragment.addSubjectForRequestCode(RxIntentFragment.CAMERA_REQUEST_CODE, subject);
            camera();
        }else if (type == ALBUM){
            mRxCameraFragment.addSubjectForRequestCode(RxIntentFragment.ALBUM_REQUEST_CODE, subject);
            album();
        }else if (type == VIDEO) {
            mRxCameraFragment.addSubjectForRequestCode(RxIntentFragment.VIDEO_REQUEST_CODE, subject);
            video();
        }else if (type == AUDIO) {
            mRxCameraFragment.addSubjectForRequestCode(RxIntentFragment.AUDIO_REQUEST_CODE, subject);
            audio();
        }
        return subject;
    }

    private void album() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        mRxCameraFragment.startActivityForResult2(intent, RxIntentFragment.ALBUM_REQUEST_CODE);
    }

    private void video() {
        Intent getAlbum = new Intent();
        getAlbum.setType("video/*");
        getAlbum.setAction(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream.
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        mRxCameraFragment.startActivityForResult2(getAlbum, RxIntentFragment.VIDEO_REQUEST_CODE);
    }

    private void audio() {
        Intent getAlbum = new Intent();
        getAlbum.setType("audio/*");
        getAlbum.setAction(Intent.ACTION_GET_CONTENT);
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        mRxCameraFragment.startActivityForResult2(getAlbum, RxIntentFragment.AUDIO_REQUEST_CODE);
    }

    /**
     * Sends the target file path along with the intent. Only camera() calls this, because the
     * camera writes its result to a file the helper chose.
     */
    void start(Intent intent, String path) {
        mRxCameraFragment.startActivityForResult(intent, path);
    }

    void startCustom(Intent intent) {
        mRxCameraFragment.startActivityForResultCustom(intent);
    }

    /**
     * Captures a photo into a new file in an images folder under the app's external cache
     * directory. When external storage is not mounted, it only shows a toast.
     */
    private void camera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A millisecond timestamp gives each capture its own file name.
            String fileName = System.currentTimeMillis() + ".jpg";
            File outDir = new File(mRxCameraFragment.getActivity().getExternalCacheDir() + "/images");
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            File outFile = new File(outDir, fileName);
            String filePath = outFile.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(mRxCameraFragment.getActivity(), UriUtil.getUriAuthoritiesForFile(mRxCameraFragment.getActivity()), outFile);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
            }
            start(intent, filePath);
        }else {
            ToastyUtils.INSTANCE.showShort("请插入SD卡");
        }
    }

    /**
     * Finds this process's name by matching its pid against the running app processes, and returns
     * an empty string when none matches.
     */
    private String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用运行环境信息
        for (ActivityManager.RunningAppProcessInfo processInfo : manager
                .getRunningAppProcesses()) {
            //返回当前应用的进程名
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }
}
