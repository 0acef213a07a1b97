/*
 * Message bean that adds one public count, num, for a watch-count change.
 */
package zennobex.com.lmsc.common.bean;

/**
 * 观看人数变更
 */
public class MsgWatchNum extends IMsgBean {
    public int num;
}
