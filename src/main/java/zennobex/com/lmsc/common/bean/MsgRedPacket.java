/*
 * Carries one red-packet event: the sender's id and name and the packet's id. A MsgCommon can hold
 * one to show a red line. The sender id has a setter but no getter here.
 */
package zennobex.com.lmsc.common.bean;

/**
 * A red packet sent to the room.
 */
public class MsgRedPacket extends IMsgBean {
    private String userId;
    private String name;
    private int redPacketId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }
}
