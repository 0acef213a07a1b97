// Stand-in for the ijkplayer media player (tv.danmaku.ijk.media.player.IjkMediaPlayer): there is no
// decoder or audio output, so it keeps the player's state (source, prepared, playing, position)
// without playing sound; the duration stays unknown (0) and playback never completes by itself.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile String mDataSource;
    private volatile boolean mPreparing;
    private volatile boolean mPrepared;
    private volatile boolean mPlaying;
    private volatile long mPosition;
    private int mAudioStreamType;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;

    public void setAudioStreamType(int streamType) {
        mAudioStreamType = streamType;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * This stub never calls the listener, while ijkplayer reports buffering progress through it.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setDataSource(String path) throws IOException {
        if (mDataSource != null) throw new IllegalStateException("setDataSource called again without reset");
        mDataSource = path;
    }

    /** Reports prepared to the listener on the main thread, as long as the source is still the same. */
    public void prepareAsync() throws IllegalStateException {
        final String source = mDataSource;
        if (source == null) throw new IllegalStateException("prepareAsync called without a data source");
        mPreparing = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!mPreparing || !source.equals(mDataSource)) return;
                mPreparing = false;
                mPrepared = true;
                OnPreparedListener listener = mOnPreparedListener;
                if (listener != null) listener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void start() {
        if (mPrepared) mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
        mPreparing = false;
        mPrepared = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long msec) {
        mPosition = Math.max(0, msec);
    }

    /**
     * Moves only through seekTo or reset here; ijkplayer's position advances as playback runs.
     */
    public long getCurrentPosition() {
        return mPosition;
    }

    public long getDuration() {
        return 0;
    }

    public void reset() {
        stop();
        mDataSource = null;
        mPosition = 0;
    }

    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
    }
}
