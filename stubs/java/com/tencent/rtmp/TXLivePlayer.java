// Stand-in for the Tencent live SDK stream player (com.tencent.rtmp.TXLivePlayer): there is no
// stream to pull, so it keeps its settings and reports no events.
package com.tencent.rtmp;

import android.content.Context;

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
        mUrl = playUrl;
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
