/*
 * Contract for a list item with an expanded flag, child items and a level.
 */
package zennobex.com.lmsc.lib.common.adapter.entity;

import java.util.List;


public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
