/*
 * Wraps an IjkMediaPlayer for audio and keeps a SeekBar and two time labels in step with it.
 * playUrl prepares a source asynchronously; onPrepared then starts playback, fills the duration
 * label and reports the length through the optional DurationInterface. A one-second Timer posts to
 * a Handler that moves the elapsed label and the bar while audio plays. Dragging previews a target
 * time and seeks on release. stop releases the player and cancels the timer, after which the
 * callbacks return early.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class Player implements
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener {

    public IjkMediaPlayer mediaPlayer;
    private int mToDuration;

    private SeekBar mSeekBar;
    private Timer mTimer = new Timer();
    private TextView mTime, mDuration;
    public Player(SeekBar mSeekBar, TextView mTime, TextView mDuration) {
        this.mSeekBar = mSeekBar;
        this.mTime = mTime;
        this.mDuration = mDuration;

        //使用ijkplayer的播放器对象
        try{
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置媒体流类型
            //当播放器缓冲时，调用这个进行缓冲进度的监听
            mediaPlayer.setOnBufferingUpdateListener(this);
            //当播放器准备时，调用这个进行准备工作的监听
            mediaPlayer.setOnPreparedListener(this);
            //当播放结束时，调用这个进行播放结束的监听
            mediaPlayer.setOnCompletionListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Ticks start at once and repeat every second until stop cancels the timer.
        mTimer.schedule(timerTask, 0, 1000);
        this.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer == null) {
                    return;
                }
                mediaPlayer.seekTo(mToDuration);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer == null) {
                    return;
                }
                if (fromUser) {
                    // Progress maps linearly to time. With max 100, progress 25 and a 200000 ms
                    // duration, rate is 0.25 and the target is 50000 ms, which also becomes the
                    // elapsed text while dragging.
                    float rate = (float) progress / (float) mSeekBar.getMax();
                    mToDuration = (int) (rate * mediaPlayer.getDuration());
                    mTime.setText(millis2String(mToDuration));
                }
            }
        });


    }

    public String getDuration(){
        long time=mediaPlayer.getDuration();//获取音乐的总时间ms
        return millis2String(time);
    }

    private String millis2String(long millis) {
        return DateUtil.format(new Date(millis), "HH:mm:ss");
    }

    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            try {
                // Skipping ticks while the bar is pressed keeps them from overwriting the user's
                // drag. The view work is posted to the handler because this runs on the Timer
                // thread.
                if (mediaPlayer.isPlaying() && !mSeekBar.isPressed()) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The Handler takes the Looper of the thread that constructs the Player, so that thread must
     * have one, and the view updates run on it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mediaPlayer == null) {
                return false;
            }
            long position = mediaPlayer.getCurrentPosition();
            long duration = mediaPlayer.getDuration();
            mTime.setText(millis2String(position));

            long i;
            if (duration > 0) {
                // Multiplying in long before dividing keeps small ratios from truncating to zero:
                // max 100, position 30000 and duration 120000 give 25. A zero duration leaves the
                // bar untouched.
                i = mSeekBar.getMax() * position / duration;
                mSeekBar.setProgress((int) i);
            }
            return false;
        }
    });

    //开始播放
    public void play(){
        mediaPlayer.start();
    }

    public void playUrl(String url){
        try {
            // reset returns the player to idle so a new data source can be set after an earlier
            // track.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // This call does not block; playback begins in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause(){
        mediaPlayer.pause();
    }

    public void stop(){
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mTimer.cancel();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mp.start();
        mDuration.setText(getDuration());
        if (mDurationInterface!=null){
            mDurationInterface.onDurationInterface(mediaPlayer.getDuration());
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (mDurationInterface!=null){
            mDurationInterface.onCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // The buffered percentage is used unscaled, so it matches the bar only when its max is
        // 100.
        mSeekBar.setSecondaryProgress(percent);
    }


    public interface DurationInterface{
         void onDurationInterface(long l);
         void onCompletion();
    }
   public DurationInterface mDurationInterface;

    public void setOnDurationInterface(DurationInterface mDurationInterface){
       this.mDurationInterface=mDurationInterface;
    }

}
