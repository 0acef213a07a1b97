package zennobex.com.lmsc.common.bean;

/**
 * A live-room message; cmd names its kind ("user", "gift", "enter", ...).
 */
public class IMsgBean {
    /**
     * Inherited by every room message type, so each parsed message carries its kind.
     */
    public String cmd;
}
