// Stand-in for the Tencent live SDK pusher settings (com.tencent.rtmp.TXLivePushConfig): keeps the values set.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    private boolean mPureAudio;
    private int mCustomModeType;
    private int mPauseTime;
    private int mPauseFps;
    private Bitmap mPauseImg;
    private int mPauseFlag;
    private int mHardwareAcceleration;

    public void enablePureAudioPush(boolean enable) {
        mPureAudio = enable;
    }

    public void setCustomModeType(int type) {
        mCustomModeType = type;
    }

    public void setPauseImg(int time, int fps) {
        mPauseTime = time;
        mPauseFps = fps;
    }

    public void setPauseImg(Bitmap bitmap) {
        mPauseImg = bitmap;
    }

    public void setPauseFlag(int flag) {
        mPauseFlag = flag;
    }

    public void setHardwareAcceleration(int mode) {
        mHardwareAcceleration = mode;
    }
}
