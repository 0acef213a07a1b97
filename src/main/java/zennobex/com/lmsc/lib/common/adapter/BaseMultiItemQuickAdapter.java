package zennobex.com.lmsc.lib.common.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

import zennobex.com.lmsc.lib.common.adapter.entity.MultiItemEntity;

/**
 * A list whose rows take the layout registered with addItemType for their MultiItemEntity item
 * type (type 0 for items that are not MultiItemEntity).
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        // Items that are not MultiItemEntity use type 0, so they need a layout registered for type
        // 0.
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    /**
     * Register every type before the list first creates rows. Registering a type again replaces
     * its layout.
     */
    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) layouts = new SparseIntArray();
        layouts.put(type, layoutResId);
    }
}
