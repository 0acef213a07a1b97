/*
 * Holds the settings for one video job: input and output paths, a resolution mode and a CRF
 * quality value, all as plain mutable fields with getters and setters. FFmpegManager reads the
 * resolution mode: 0 caps the short side at 480, 2 keeps the source size, and any other value caps
 * it at 720.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

public class FFmpegConfiguration {
    /**
     * 最大480P分辨率（短边480P）
     */
    public static final int RESOLUTION_MAX_480P = 0;
    /**
     * 最大720P分辨率（短边720P）
     */
    public static final int RESOLUTION_MAX_720P = 1;
    /**
     * 原视频分辨率
     */
    public static final int RESOLUTION_NO_COMPRESS = 2;

    /**
     * 默认画质
     */
    public static final int QUALITY_CRF_DEFAULT = 23;

    /**
     * Lower CRF numbers mean higher quality and larger files, so these constants run from lowest
     * quality at 32 to highest at 16.
     */
    public static final int QUALITY_CRF_32 = 32;
    public static final int QUALITY_CRF_30 = 30;
    /**
     * 较低画质
     */
    public static final int QUALITY_CRF_28 = 28;
    /**
     * 常规画质
     */
    public static final int QUALITY_CRF_26 = 26;

    public static final int QUALITY_CRF_24 = 24;
    public static final int QUALITY_CRF_22 = 22;
    public static final int QUALITY_CRF_20 = 20;
    /**
     * 高清画质
     */
    public static final int QUALITY_CRF_18 = 18;
    public static final int QUALITY_CRF_16 = 16;
    /**
     * Starts at CRF 23 and the 480P cap until a setter changes them.
     */
    private int mQuality = QUALITY_CRF_DEFAULT;

    private int mResolution = RESOLUTION_MAX_480P;


    /**
     * Both paths start as null, and FFmpegManager.compress rejects a null or empty path.
     */
    private String inputVideoPath;
    private String outputVideoPath;

    public int getResolution() {
        return mResolution;
    }

    public void setResolution(int resolution) {
        mResolution = resolution;
    }

    public String getInputVideoPath() {
        return inputVideoPath;
    }

    public void setInputVideoPath(String inputVideoPath) {
        this.inputVideoPath = inputVideoPath;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }

    public void setOutputVideoPath(String outputVideoPath) {
        this.outputVideoPath = outputVideoPath;
    }


    public int getQuality() {
        return mQuality;
    }

    public void setQuality(int quality) {
        mQuality = quality;
    }
}
