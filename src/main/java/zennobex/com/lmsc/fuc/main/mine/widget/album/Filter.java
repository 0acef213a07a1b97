/*
 * Test on a value of type T that returns a boolean for each source.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album;

/**
 * 过滤
 */
public interface Filter<T> {

    boolean filter(T source);

}
