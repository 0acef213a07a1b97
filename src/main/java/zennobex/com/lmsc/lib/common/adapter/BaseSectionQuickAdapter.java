/*
 * Lays out a sectioned list on top of BaseQuickAdapter. Rows whose item is a SectionEntity with
 * isHeader set get their own view type, the head layout and convertHead. Every other item,
 * including any item that is not a SectionEntity, goes through the base class's default type,
 * layout and binding.
 */
package zennobex.com.lmsc.lib.common.adapter;

import android.view.ViewGroup;

import java.util.List;

import zennobex.com.lmsc.lib.common.adapter.entity.SectionEntity;

/**
 * A list in sections: items that are SectionEntity headers use sectionHeadResId and are filled
 * by convertHead, the rest use layoutResId and convert.
 */
public abstract class BaseSectionQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * The view type for section headers; it only has to differ from 0, which getDefItemViewType
     * returns for ordinary rows.
     */
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        // Both checks matter: a SectionEntity built with isHeader false, or an item of another
        // class, is an ordinary row.
        return item instanceof SectionEntity && ((SectionEntity) item).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) return createBaseViewHolder(parent, mSectionHeadResId);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected boolean isFixedViewType(int type) {
        // Adds the header type to the fixed types the base class already reports.
        return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Header rows skip super.onBindViewHolder, so convert is never called for them. The
        // position counts the adapter's header layouts; with 2 of them, position 5 binds item 3.
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    protected abstract void convertHead(K helper, T item);
}
