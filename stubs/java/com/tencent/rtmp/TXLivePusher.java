// Stand-in for the Tencent live SDK stream pusher (com.tencent.rtmp.TXLivePusher): there is no
// camera, microphone or streaming server, so a start reports a connected push
// (PUSH_EVT_CONNECT_SUCC) to the push listener on the main thread, and the rest keeps its settings.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;

public class TXLivePusher {

    public interface OnBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progressMS, long durationMS);

        void onBGMComplete(int err);
    }

    private TXLivePushConfig mConfig;
    private ITXLivePushListener mPushListener;
    private OnBGMNotify mBGMNotify;
    private TXRecordCommon.ITXVideoRecordListener mRecordListener;
    private String mUrl;
    private boolean mMute;
    private int mBGMVolume;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mPushListener = listener;
    }

    public void setBGMNofify(OnBGMNotify notify) {
        mBGMNotify = notify;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        mRecordListener = listener;
    }

    public int startPusher(String url) {
        mUrl = url;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ITXLivePushListener listener = mPushListener;
                if (listener != null && mUrl != null) {
                    listener.onPushEvent(TXLiveConstants.PUSH_EVT_CONNECT_SUCC, new Bundle());
                }
            }
        });
        return 0;
    }

    public void stopPusher() {
        mUrl = null;
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    /**
     * Draws nothing here; the SDK renders the camera preview into the view.
     */
    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public void startScreenCapture() {
    }

    public void stopScreenCapture() {
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    /**
     * Plays nothing here, so OnBGMNotify never fires; the SDK plays the file and reports start,
     * progress and completion.
     */
    public void playBGM(String path) {
    }

    public void stopBGM() {
    }

    public void pauseBGM() {
    }

    public void resumeBGM() {
    }

    public void setBGMVolume(int volume) {
        mBGMVolume = volume;
    }
}
