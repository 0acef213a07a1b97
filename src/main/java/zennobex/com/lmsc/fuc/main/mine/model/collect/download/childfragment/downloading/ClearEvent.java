package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.downloading;

/**
 * Describe:
 * - 清空.
 */
public class ClearEvent {

}
