package zennobex.com.lmsc.common.bean;

/**
 * Range within which the shown viewer count may drift.
 */
public class MsgRandomWatchNum extends IMsgBean {
    /**
     * Both stay 0 when the message omits them.
     */
    public int min;
    public int max;
}
