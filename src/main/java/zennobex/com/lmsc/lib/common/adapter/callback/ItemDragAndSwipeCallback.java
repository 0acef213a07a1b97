package zennobex.com.lmsc.lib.common.adapter.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;

/**
 * ItemTouchHelper callback for a BaseQuickAdapter: once the adapter's drag is enabled, a long
 * press picks a data row up and moving it reorders the adapter's data; the adapter's
 * OnItemDragListener hears start, each move and end. Rows are not swiped away.
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseQuickAdapter mAdapter;
    private final int mDragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    /**
     * This goes into the movement flags, but isItemViewSwipeEnabled returns false, so no swipe
     * ever starts.
     */
    private int mSwipeMoveFlags = ItemTouchHelper.END;
    private RecyclerView.ViewHolder mDragging;

    public ItemDragAndSwipeCallback(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }


    /** The directions a swipe would take (swiping is not enabled). */
    public void setSwipeMoveFlags(int swipeMoveFlags) {
        mSwipeMoveFlags = swipeMoveFlags;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mAdapter.isItemDraggable();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows that are not data rows get no flags, so they can never be picked up.
        if (!mAdapter.isDataRow(viewHolder)) return makeMovementFlags(0, 0);
        return makeMovementFlags(mDragMoveFlags, mSwipeMoveFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moves happen only between rows of the same view type and onto a data row. Returning
        // false leaves the data unchanged.
        if (source.getItemViewType() != target.getItemViewType() || !mAdapter.isDataRow(target)) return false;
        mAdapter.onItemDragMoving(source, target);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // A drag ending comes through here as an idle state with a null holder, so only a real
        // drag start is recorded.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            mDragging = viewHolder;
            mAdapter.onItemDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs for every holder the helper touched. Only the holder recorded at drag
        // start reports onItemDragEnd, and it does so once.
        if (mDragging == viewHolder) {
            mDragging = null;
            mAdapter.onItemDragEnd(viewHolder);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
