/*
 * Plain mutable holder rather than a reply model: it does not extend BaseModel and is filled
 * through its setters by the caller.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

/**
 * One prize row of an activity being published: its level name, the chosen goods and how many.
 */
public class AwardModel {

    private String name;
    private String goods_id;
    private String default_image;
    /**
     * Starts at 1, the same lowest value AddSubView allows; goods_id and default_image stay null
     * until they are set.
     */
    private int num = 1;

    public AwardModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getDefault_image() {
        return default_image;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
