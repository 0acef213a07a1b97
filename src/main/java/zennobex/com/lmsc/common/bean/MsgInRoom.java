/*
 * Carries one viewer joining a room: the viewer's id, name, level, VIP rank and icon. MsgJoinList
 * batches these events. userId has a getter but no setter here.
 */
package zennobex.com.lmsc.common.bean;

/**
 * A viewer entered the room; vip names the viewer's VIP rank, if any.
 */
public class MsgInRoom extends IMsgBean {
    private String userId;
    private String name;
    private int lv;
    private String vip;
    private String icon;

    public String getUserId() {
        return userId;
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

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
