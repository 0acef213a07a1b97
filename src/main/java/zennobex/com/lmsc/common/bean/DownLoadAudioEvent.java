package zennobex.com.lmsc.common.bean;

/**
 * Event of the audio download service.
 */
public class DownLoadAudioEvent {
}
