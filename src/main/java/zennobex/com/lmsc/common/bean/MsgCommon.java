package zennobex.com.lmsc.common.bean;

/**
 * A chat line, or a line the room list shows for another event (type: welcome, enter, gift, red, like).
 */
public class MsgCommon extends IMsgBean {
    /** The gift or red packet a gift/red line stands for; shown only, never sent. */
    public transient MsgGift mMsgGift;
    /**
     * transient keeps both this and mMsgGift out of Gson's JSON.
     */
    public transient MsgRedPacket mMsgRedPacket;
    private String type;
    private String userId;
    private String name;
    private int lv;
    /**
     * Gson maps fields by name, so renaming avtar changes the JSON key it reads and writes.
     */
    private String avtar;
    private String icon;
    /**
     * No setter, so only parsing fills it.
     */
    private String vip;
    private String text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setAvtar(String avtar) {
        this.avtar = avtar;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getVip() {
        return vip;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
