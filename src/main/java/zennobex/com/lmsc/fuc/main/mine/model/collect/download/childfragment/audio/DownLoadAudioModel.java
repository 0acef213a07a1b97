/*
 * Declares an empty class with no fields or methods.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.audio;

public class DownLoadAudioModel {
}
