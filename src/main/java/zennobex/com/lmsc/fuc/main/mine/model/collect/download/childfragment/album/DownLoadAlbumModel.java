/*
 * Declares an empty class with no fields or methods.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.album;

public class DownLoadAlbumModel {
}
