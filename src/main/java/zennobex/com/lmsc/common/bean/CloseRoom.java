package zennobex.com.lmsc.common.bean;

/**
 * The anchor closed the room.
 */
public class CloseRoom extends IMsgBean {
}
