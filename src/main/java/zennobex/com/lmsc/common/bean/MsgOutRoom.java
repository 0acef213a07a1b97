package zennobex.com.lmsc.common.bean;

/**
 * A viewer left the room.
 */
public class MsgOutRoom extends IMsgBean {
}
