/*
 * Plain holder for one gift's type, names, quantity and image.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

public class Gift {

    public int giftType;
    public String giftName;
    public int num;
    public String name;
    public String img;
}
