package zennobex.com.lmsc.lib.common.adapter.entity;

import java.io.Serializable;

/**
 * A row of a sectioned list: either a section header with its title, or an item t.
 */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    /**
     * A row built with this constructor has no item. Passing isHeader false gives a plain row
     * whose t is null.
     */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /**
     * An item row: isHeader is false and header is null.
     */
    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
