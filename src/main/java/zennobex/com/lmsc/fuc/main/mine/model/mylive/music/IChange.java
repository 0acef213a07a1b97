/*
 * Callback interface that hands over a single int count when something changes.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

public interface IChange {
    void onChange(int count);
}
