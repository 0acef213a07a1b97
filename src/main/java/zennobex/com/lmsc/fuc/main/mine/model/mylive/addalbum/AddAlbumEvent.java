/*
 * Empty class with no fields or methods.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

public class AddAlbumEvent {
}
