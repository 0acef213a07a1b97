/*
 * Plays one audio URL with MediaPlayer, driven by start intents that carry a "url" and an int
 * "msg" command. It reports back through broadcasts limited to the app's own package. play resets
 * the player, prepares it asynchronously and sets a PreparedListener. That listener starts
 * playback, seeks to the requested offset and broadcasts MUSIC_PLAYING with the duration. The
 * handler then rebroadcasts MUSIC_PLAYING with the current position every second while a player
 * exists. A phone-state listener pauses on an incoming call and resumes after the call only if the
 * call caused the pause.
 */
package zennobex.com.lmsc.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;

public class PlayerService extends Service {
    /**
     * Values for the "msg" extra that onStart dispatches on. An intent without "msg" reads as 0,
     * which is PLAY_MSG.
     */
    public final static int PLAY_MSG = 0;
    public final static int PAUSE_MSG = 1;
    public final static int STOP_MSG = 2;
    public final static int CONTINUE_MSG = 3;
    public final static int PRIVIOUS_MSG = 4;
    public final static int NEXT_MSG = 5;
    public final static int PROGRESS_CHANGE = 6;
    public final static int PLAYING_MSG = 7;
    public final static int PLAY_RESET = 8;

    public final static String MUSIC_PAUSE = "MUSIC_PAUSE";//暂停
    public final static String MUSIC_RESUME = "MUSIC_RESUME";//继续
    public final static String MUSIC_PLAYING = "MUSIC_PLAYING";//播放中
    public final static String MUSIC_COMPLETED = "MUSIC_COMPLETED";//播放完毕

    private MediaPlayer mediaPlayer;
    private String path;
    private int msg;
    /**
     * Set only when pause actually paused a playing player. resume does nothing unless it is set.
     */
    private boolean isPause;
    private int currentTime;
    private int duration;
    /**
     * Separates pauses caused by a call from user pauses, so ending a call does not resume music
     * the user paused.
     */
    private boolean isPauseByCall;
    private MyPhoneListener phoneListener;

    @Override
    public void onCreate() {
        super.onCreate();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // This listener has offset 0; play replaces it with one carrying the requested offset.
            mediaPlayer.setOnPreparedListener(new PreparedListener(currentTime));
        }
        // The completion broadcast carries the position last sampled by the handler, up to a
        // second old, not the final position.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(MediaPlayer mp) {
                Intent intent = new Intent();
                intent.setAction(PlayerService.MUSIC_COMPLETED);
                intent.setPackage(Utils.getApp().getPackageName());
                intent.putExtra("currentTime", currentTime);
                sendBroadcast(intent);
            }
        });

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        phoneListener = new MyPhoneListener();
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    class MyPhoneListener extends PhoneStateListener {
        @Override public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲状态;可以拨打电话
                    if (isPauseByCall) {
                        isPauseByCall = false;
                        resume();//电话呼入时,断开电话也会进入这个方法,此时需要根据变量值控制播放器是否继续播放
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://拨打电话时or接听电话中
                    break;
                // pause() is called even when nothing is playing, but then it does nothing and
                // isPauseByCall stays false.
                case TelephonyManager.CALL_STATE_RINGING://电话呼入时
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        isPauseByCall = true;
                    }
                    pause();
                    break;
            }
        }
    }

    @Override public void onStart(Intent intent, int startId) {
        // The default onStartCommand forwards each start intent here.
        if (intent == null) return;
        // Every command overwrites path, so PLAY_MSG and PROGRESS_CHANGE intents must carry "url"
        // or setDataSource gets null.
        path = intent.getStringExtra("url");//歌曲路径
        msg = intent.getIntExtra("msg", 0);//接收播放消息

        if (msg == PLAY_MSG) {
            play(0);
        } else if (msg == PAUSE_MSG) {
            pause();
        } else if (msg == STOP_MSG) {
            stop();
        } else if (msg == CONTINUE_MSG) {
            resume();
        } else if (msg == PROGRESS_CHANGE) {
            // A missing "progress" gives -1, which PreparedListener treats as playing from the
            // start.
            currentTime = intent.getIntExtra("progress", -1);
            play(currentTime);
        } else if (msg == PLAYING_MSG) {
            handler.sendEmptyMessage(1);
        } else if (msg == PLAY_RESET) {
            clearAll();
        }
        super.onStart(intent, startId);
    }

    private void clearAll() {
    }

    //播放音乐
    private void play(int currentTime) {
        try {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed. This lets play be called whether the player is playing, paused or stopped.
            mediaPlayer.reset();//把各项参数恢复到初始状态
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();//进行缓冲
            mediaPlayer.setOnPreparedListener(new PreparedListener(currentTime));//注册一个监听器
            // An exception above skips this line, so a bad path starts no progress broadcasts and
            // the error is only printed.
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds its own copy of the start offset, so each play call seeks to the position given at
     * that call.
     */
    private final class PreparedListener implements MediaPlayer.OnPreparedListener {
        private int currentTime;

        public PreparedListener(int currentTime) {
            this.currentTime = currentTime;
        }

        @Override public void onPrepared(MediaPlayer mp) {
            mediaPlayer.start();
            if (currentTime > 0) {//如果音乐不是从头播放
                mediaPlayer.seekTo(currentTime);
            }

            Intent intent = new Intent();
            intent.setAction(PlayerService.MUSIC_PLAYING);
            intent.setPackage(Utils.getApp().getPackageName());
            // MediaPlayer reports the duration in milliseconds, the same unit the position
            // broadcasts use.
            duration = mediaPlayer.getDuration();//获取歌曲总时长
            intent.putExtra("duration", duration);
            sendBroadcast(intent);
        }
    }

    //暂停音乐
    private void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    //停止播放,每次从头开始播放
    private void stop() {
        if (mediaPlayer != null) {
            // After stop the player needs prepare before it can start again. This synchronous
            // prepare blocks the service thread until the source is ready, and playback then
            // restarts from the beginning.
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //继续播放音乐
    private void resume() {
        if (isPause) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    @Override public void onDestroy() {
        if (phoneListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
            // LISTEN_NONE unregisters the call-state listener so it stops calling pause and resume
            // on this service.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            phoneListener = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the player also ends the handler's one-second loop at its next message.
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 当播放音乐会时,后台发送广播给activity控制进度条,实现自动滚动,
     */
    private Handler handler = new Handler() {
        // Each message schedules the next one 1000 ms later, so the broadcasts keep running while
        // paused until onDestroy clears the player.
        @Override public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mediaPlayer != null) {
                    currentTime = mediaPlayer.getCurrentPosition();//获取当前音乐播放的位置
                    Intent intent = new Intent();
                    intent.setAction(PlayerService.MUSIC_PLAYING);
                    intent.putExtra("currentTime", currentTime);
                    intent.setPackage(Utils.getApp().getPackageName());
                    sendBroadcast(intent);//发送广播
                    handler.sendEmptyMessageDelayed(1, 1000);
                    //每隔1秒发送一次
                }
            }
        }
    };
}
