package zennobex.com.lmsc.common.bean;

import java.util.List;

/**
 * A batch of viewers entering the room.
 */
public class MsgJoinList extends IMsgBean {
    /**
     * Null when the message has no user array.
     */
    public List<MsgInRoom> user;
}
