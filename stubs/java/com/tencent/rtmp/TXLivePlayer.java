// Stand-in for the Tencent live SDK stream player (com.tencent.rtmp.TXLivePlayer): there is no
// stream to pull, so a start with a URL reports that playback began (PLAY_EVT_PLAY_BEGIN) to the
// play listener on the main thread, as the SDK does once the first frame arrives; an empty URL is
// refused with -1.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private TXCloudVideoView mPlayerView;
    private ITXLivePlayListener mPlayListener;
    private TXLivePlayConfig mConfig;
    private String mUrl;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mPlayListener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        mUrl = playUrl;
        // Only this begin event is sent; the SDK also reports playback end, errors and network
        // status.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ITXLivePlayListener listener = mPlayListener;
                if (listener != null && mUrl != null) {
                    listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new android.os.Bundle());
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mUrl = null;
        return 0;
    }

    public int stopRecord() {
        return 0;
    }
}
