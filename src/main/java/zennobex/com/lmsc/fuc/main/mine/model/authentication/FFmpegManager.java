/*
 * Wraps one shared FFmpeg instance from the libffmpeg wrapper library, loads its binary, and runs
 * a command on the input and output paths held in a shared FFmpegConfiguration. loadBinary()
 * reports through InitListener whether the binary could be loaded. compress() fills the command
 * template with the stored paths and passes the result to the caller's handler. The template grabs
 * a single 360x240 image at the 2.010 second mark. The private helpers read the source size and
 * rotation through MediaMetadataRetriever and build a scaled "WxH" string from the resolution
 * mode.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.util.Locale;

public class FFmpegManager {
    /**
     * This field is volatile so that double-checked locking in get() never hands another thread a
     * partly constructed instance.
     */
    private static volatile FFmpegManager sInstance;

    public FFmpeg ffmpeg;

    // mp4视频截图封面
    private String cmd = "-i %1$s -y -f image2 -ss 2.010 -t 0.001 -s 360x240 %2$s";

    public FFmpegConfiguration getConfiguration() {
        return mConfiguration;
    }

    public void setConfiguration(FFmpegConfiguration configuration) {
        mConfiguration = configuration;
    }

    /**
     * Every compress call on the singleton shares this configuration, so the two-path overload
     * overwrites the paths for all later callers.
     */
    private FFmpegConfiguration mConfiguration = new FFmpegConfiguration();

    public void loadBinary(final InitListener listener){
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    listener.onLoadFail("incompatible with this device");
                }

                @Override
                public void onSuccess() {
                    listener.onLoadSuccess();
                }

            });
        } catch (FFmpegNotSupportedException e) {
            // When the binary is not supported, the exception is only printed and the listener
            // gets no callback at all.
            e.printStackTrace();
        }
    }

    public interface InitListener {
        void onLoadFail(String message);

        void onLoadSuccess();
    }

    /**
     * Stores both paths in the shared configuration first, so they persist after this call
     * returns.
     */
    public void compress(String inputVideoPath,String outputVideoPath,ExecuteBinaryResponseHandler handler){
        mConfiguration.setInputVideoPath(inputVideoPath);
        mConfiguration.setOutputVideoPath(outputVideoPath);
        compress(handler);
    }

    public void compress(ExecuteBinaryResponseHandler handler){
        try {
            if (TextUtils.isEmpty(mConfiguration.getInputVideoPath())) {
                // This exception is not caught by the catch below, so it propagates to the caller.
                throw new IllegalArgumentException("请确保视频输入路径正确");
            }
            if (TextUtils.isEmpty(mConfiguration.getOutputVideoPath())) {
                throw new IllegalArgumentException("请确保视频输出路径正确");
            }
            // 先拆分命令模板再填入路径，使含空格的路径保持为单个参数
            String[] command = cmd.split(" ");
            // Each token is formatted on its own: "%1$s" becomes the input path, "%2$s" the output
            // path, and tokens with no placeholder pass through unchanged.
            for (int i = 0; i < command.length; i++) {
                command[i] = String.format(command[i], mConfiguration.getInputVideoPath(), mConfiguration.getOutputVideoPath());
            }
            ffmpeg.execute(command,handler);

        } catch (FFmpegCommandAlreadyRunningException e) {
            // When a command is already running, the new request is dropped after printing, and
            // the handler gets no callback.
            e.printStackTrace();
        }
    }

    private FFmpegManager(Context context) {
        // Only the context from the first get() call is used, and later calls ignore theirs.
        ffmpeg = FFmpeg.getInstance(context);
    }

    public static FFmpegManager get(Context context) {
        if (sInstance == null) {
            synchronized (FFmpegManager.class) {
                if (sInstance == null) {
                    sInstance = new FFmpegManager(context);
                }
            }
        }
        return sInstance;
    }



    private Point getSize() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mConfiguration.getInputVideoPath());
        // If the width or height metadata is missing, parseInt(null) throws NumberFormatException.
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        return new Point(width, height);
    }

    @TargetApi(17)
    private int getRotation() {
        int rotation = 0;
        // The rotation key needs API 17, so older devices always report 0.
        if (Build.VERSION.SDK_INT > 16) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mConfiguration.getInputVideoPath());
            rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        }
        return rotation;
    }

    private String getResolution() {
        Point size = getSize();
        int resolution = mConfiguration.getResolution();
        if (resolution != FFmpegConfiguration.RESOLUTION_NO_COMPRESS) {//非原视频分辨率就进入压缩分辨率
            // For example, with 1080x1920 and the 480 cap, the short side is 1080; s=2 gives 540
            // (>480), s=4 gives 270, so the size becomes 270x480.
            int simpleSize = size.x < size.y ? size.x : size.y;
            final int MAX_SIZE = resolution == FFmpegConfiguration.RESOLUTION_MAX_480P ? 480 : 720;

            // s starts at 2, so even a source already under the cap is halved, for example 400x300
            // becomes 200x150.
            int s = 2;
            while (simpleSize / s > MAX_SIZE) {
                s = s * 2;
            }
            size.x /= s;
            size.y /= s;
            // Odd results are rounded up so that both dimensions stay even, for example 135
            // becomes 136.
            if (size.x % 2 != 0)
                ++size.x;
            if (size.y % 2 != 0)
                ++size.y;
        }

        int rotation = getRotation();
        // For 90 and 270 degree rotations, width and height are swapped so the string matches the
        // displayed orientation.
        if (rotation == 90 || rotation == 270) {
            return String.format(Locale.getDefault(), "%dx%d", size.y, size.x);
        } else {
            return String.format(Locale.getDefault(), "%dx%d", size.x, size.y);
        }
    }
}
