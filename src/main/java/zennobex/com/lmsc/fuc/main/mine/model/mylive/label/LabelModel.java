/*
 * Holds one LabelLayout entry: title, id, fixed and checked flags, and an item type exposed
 * through MultiItemEntity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

import zennobex.com.lmsc.lib.common.adapter.entity.MultiItemEntity;

public class LabelModel implements MultiItemEntity {
    public String title;
    public String id;
    public boolean isFixed;
    public boolean checked;
    public int itemType;

    public LabelModel(String title,String id, boolean isFixed,boolean checked) {
        this.title = title;
        this.id=id;
        this.isFixed = isFixed;
        this.checked=checked;
    }

    /**
     * Only itemType is set here, so title and id stay null and both flags are false. The other
     * constructor leaves itemType at 0.
     */
    public LabelModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
