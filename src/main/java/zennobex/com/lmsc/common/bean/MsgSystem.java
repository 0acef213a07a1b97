package zennobex.com.lmsc.common.bean;

/**
 * A system notice to the room.
 */
public class MsgSystem extends IMsgBean {
}
