/*
 * Reads the URL from the intent, creates a TXLivePlayer bound to the layout's video view, and
 * starts it with a play type taken from the URL's extension. Player events then drive the spinner,
 * which shows from the start call until the first frame or a network error, and the end of
 * playback closes the screen. The screen stays on from layout setup onwards. onDestroy detaches
 * the listener and stops the player before releasing the view.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * Plays a recorded video (a lecturer's video, an anchor's introduction video) from the
 * "play_url" extra, full screen; a tap closes it.
 */
public class VodPlayerActivity extends BaseActivity implements ITXLivePlayListener {

    /** TXLivePlayer play types for on-demand sources. */
    private static final int PLAY_TYPE_VOD_FLV = 2;
    private static final int PLAY_TYPE_VOD_HLS = 3;
    private static final int PLAY_TYPE_VOD_MP4 = 4;

    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private TXLivePlayer mLivePlayer;

    @Override
    protected Object getChildView() {
        // The flag is added while the layout is being set up, so it holds for the whole life of
        // the window and the display does not sleep during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_vod_player;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listener sits on the root view, so a tap anywhere that no child handles closes the
        // player.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("play_url");
        // A null or empty extra ends the screen before any player exists, so mLivePlayer stays
        // null and onDestroy skips the player cleanup.
        if (TextUtils.isEmpty(url)) {
            showToast("视频地址为空");
            finish();
            return;
        }
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.setConfig(new TXLivePlayConfig());
        mProgressBar.setVisibility(View.VISIBLE);
        // Any result other than 0 counts as failure: the spinner is hidden and a toast is shown,
        // but the screen stays open.
        if (mLivePlayer.startPlay(url, playType(url)) != 0) {
            mProgressBar.setVisibility(View.GONE);
            showToast("播放失败");
        }
    }

    /**
     * Lower-cases the URL and cuts off the query before checking the extension. For example, a
     * path like /a/Clip.M3U8?t=1 becomes /a/clip.m3u8 and maps to HLS, a .flv path maps to FLV,
     * and any other or missing extension falls back to MP4.
     */
    private static int playType(String url) {
        String path = url.toLowerCase();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".m3u8")) {
            return PLAY_TYPE_VOD_HLS;
        }
        if (path.endsWith(".flv")) {
            return PLAY_TYPE_VOD_FLV;
        }
        return PLAY_TYPE_VOD_MP4;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Only these three events are handled; any other event, including other error codes,
        // leaves the spinner as it is.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            mProgressBar.setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            mProgressBar.setVisibility(View.GONE);
            showToast("网络断开，播放失败");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // The screen finishes at the end of playback, so a video plays once and closes.
            finish();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            // The listener is cleared before the stop, so no event reaches the activity while it
            // is being destroyed.
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
        // The view is released on every path, including when the URL was empty and no player was
        // created.
        mPlayerView.onDestroy();
    }
}
