package zennobex.com.lmsc.common.bean;

import java.util.List;

/**
 * A batch of chat lines.
 */
public class MsgCommonList extends IMsgBean {
    /**
     * Null when the message has no user array.
     */
    public List<MsgCommon> user;
}
