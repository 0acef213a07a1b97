/*
 * Callback that takes a request code and a result of type T.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album;

/**
 * 操作的行为
 *
 */
public interface Action<T> {

    void onAction(int requestCode, T result);
}
