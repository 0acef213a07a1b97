/*
 * Carries one gift event: the sender's id, name, level and avatar, and the gift's id, name, count,
 * cost and two image references. Its cmd field comes from IMsgBean, and a MsgCommon can hold one
 * of these so the room list can show a gift line.
 */
package zennobex.com.lmsc.common.bean;

/**
 * A gift sent to the anchor.
 */
public class MsgGift extends IMsgBean {
    private String userId;
    private String name;
    private int lv;
    private String avtar;
    private int giftId;
    private String giftName;
    /**
     * giftNum is the number of gifts sent. giftCost is kept exactly as given and is never
     * multiplied by giftNum here.
     */
    private int giftNum;
    private int giftCost;
    private String giftImg;
    private String giftGif;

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

    /**
     * lv can be set but has no getter in this class.
     */
    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getAvtar() {
        return avtar;
    }

    public void setAvtar(String avtar) {
        this.avtar = avtar;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGiftCost() {
        return giftCost;
    }

    public void setGiftCost(int giftCost) {
        this.giftCost = giftCost;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftGif() {
        return giftGif;
    }

    public void setGiftGif(String giftGif) {
        this.giftGif = giftGif;
    }
}
