/*
 * Contract letting an item report its integer item-type code.
 */
package zennobex.com.lmsc.lib.common.adapter.entity;

public interface MultiItemEntity {
    int getItemType();
}
