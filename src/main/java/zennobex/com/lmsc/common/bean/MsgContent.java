package zennobex.com.lmsc.common.bean;

/**
 * The envelope of a chat-room message: content holds the message's own JSON.
 */
public class MsgContent {
    /**
     * Holds JSON as a string, so reaching the message takes a second parse.
     */
    public String content;
}
