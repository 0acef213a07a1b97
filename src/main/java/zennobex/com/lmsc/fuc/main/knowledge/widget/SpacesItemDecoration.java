package zennobex.com.lmsc.fuc.main.knowledge.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for lists: space goes between items (beside them in a horizontal list, around each
 * cell in a grid), top before the first item, bottom after the last one and side on the left and
 * right of every item. setExcludeFirst leaves the first item (a header) without spacing.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mTop;
    private final int mBottom;
    private final int mSide;
    private boolean mExcludeFirst;

    public SpacesItemDecoration(int space) {
        this(space, 0, 0, 0);
    }

    public SpacesItemDecoration(int space, int top, int bottom, int side) {
        mSpace = space;
        mTop = top;
        mBottom = bottom;
        mSide = side;
    }

    /**
     * Once set, this cannot be undone on the same instance.
     */
    public void setExcludeFirst() {
        mExcludeFirst = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With excludeFirst, position 0 gets no spacing of its own.
        if (position == RecyclerView.NO_POSITION || (mExcludeFirst && position == 0)) {
            return;
        }
        // This uses the item count of the current layout pass, not the adapter's.
        boolean last = position == state.getItemCount() - 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Each neighbour gives half, so two cells add up to one space. An odd space loses a
            // pixel: 15 gives 7 + 7 = 14. mTop and mBottom are not used for grids.
            int half = mSpace / 2;
            outRect.set(half + mSide, half, half + mSide, half);
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // The first item gets side on its left. The last gets side on its right instead of
            // space.
            outRect.left = position == 0 ? mSide : 0;
            outRect.right = last ? mSide : mSpace;
            outRect.top = mTop;
            outRect.bottom = mBottom;
        } else {
            outRect.left = mSide;
            outRect.right = mSide;
            // top goes only before the first item, and bottom only after the last.
            outRect.top = position == 0 ? mTop : 0;
            outRect.bottom = last ? mBottom : mSpace;
        }
    }
}
