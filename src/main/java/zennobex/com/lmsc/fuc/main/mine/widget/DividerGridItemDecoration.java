/*
 * Draws grid lines over a RecyclerView's visible children using the theme's listDivider drawable.
 * onDrawOver paints a horizontal line under each visible row, plus one above the first row, then
 * vertical lines per column running to the parent's bottom, all above the item views. Rows and
 * columns come from child-index arithmetic with column_num, so the lines match the grid only when
 * column_num equals its span count, as LabelLayout passes it. getItemOffsets reserves the
 * divider's size on the right and bottom of each item. The per-cell helpers and position tests use
 * the same arithmetic or the layout manager's span count.
 */
package zennobex.com.lmsc.fuc.main.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only one attribute is requested, so index 0 below reads listDivider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    /**
     * Divides child indexes in every draw method, so it must be at least 1.
     */
    private int column_num;

    public DividerGridItemDecoration(Context context, int column_num) {
        // The theme has to supply listDivider, because every draw and offset call reads mDivider's
        // intrinsic size; recycle releases the TypedArray once the drawable is read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        this.column_num = column_num;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //分别绘制水平和垂直方向
        drawFullHorizontal(c, parent);
        drawFullVertical(c, parent);
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any layout manager other than the two grid types, such as
        // LinearLayoutManager.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawFullHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        // Ceiling division: 10 children in 4 columns give 2 full rows and a remainder of 2, so 3
        // rows whose first children are indexes 0, 4 and 8.
        int m = childCount % column_num;
        int i = childCount / column_num;
        if (m != 0) {
            i++;
        }

        for (int k = 0; k < i; k++) {
            // getChildAt counts only attached children, so row 0 is the first visible row, not
            // adapter row 0.
            View childView = parent.getChildAt(k * column_num);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int left = childView.getLeft() - params.leftMargin;
            final int right = childView.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();

            // 第一行额外绘制顶部分割线
            if (k == 0) {
                // With a cell top of 0, a bottom of 100, no margin and a 2 px divider, the first
                // row gets lines over y 0 to 2 and 100 to 102.
                final int top = childView.getTop();
                final int bottom = top + mDivider.getIntrinsicHeight();
                // Each line runs from the left edge of the row's first cell to the parent's right
                // edge, covering the whole row in one draw.
                mDivider.setBounds(left, top, parent.getRight(), bottom);
                mDivider.draw(c);

                final int top1 = childView.getBottom() + params.bottomMargin;
                final int bottom1 = top1 + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top1, parent.getRight(), bottom1);
                mDivider.draw(c);
            } else {
                final int top = childView.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, parent.getRight(), bottom);
                mDivider.draw(c);
            }
        }

    }

    /**
     * In this per-cell variant each line is only as wide as its cell plus one divider width, and
     * the first row is the first column_num visible children.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int left = childView.getLeft() - params.leftMargin;
            final int right = childView.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();

            // 第一行额外绘制顶部分割线
            if (i / column_num == 0) {
                final int top = childView.getTop();
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);

                final int top1 = childView.getBottom() + params.bottomMargin;
                final int bottom1 = top1 + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top1, right, bottom1);
                mDivider.draw(c);
            } else {
                final int top = childView.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }


        }
    }

    /**
     * Per-cell vertical variant: a child whose index is a multiple of column_num also gets a line
     * on its left edge. Each line spans only the cell's height including margins.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int top = childView.getTop() - params.topMargin;
            final int bottom = childView.getBottom() + params.bottomMargin;
            if (i % column_num == 0) {
                final int left = childView.getLeft();
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
                final int left1 = childView.getRight() + params.rightMargin;
                final int right1 = left1 + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left1, top, right1, bottom);
                mDivider.draw(c);

            } else {
                final int left = childView.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    public void drawFullVertical(Canvas c, RecyclerView parent) {
        // Walks the cells of the first visible row only; each line runs from that cell's top down
        // to parent.getBottom(), so one line per column covers every row.
        for (int i = 0; i < column_num; i++) {
            View childView = parent.getChildAt(i);
            // With 2 children and 4 columns, index 2 is null, so the loop steps back to child 1,
            // draws one more line a cell width further right and stops. With no children,
            // getChildAt(-1) returns null and the loop ends.
            if (childView == null) {
                i--;
                childView = parent.getChildAt(i);
                if (childView == null) {
                    break;
                }
                RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams) childView.getLayoutParams();
                final int top1 = childView.getTop() - params1.topMargin;
                final int bottom1 = parent.getBottom();
                final int left1 = childView.getRight() + params1.rightMargin + childView.getWidth() + mDivider.getIntrinsicWidth();
                final int right1 = left1 + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left1, top1, right1, bottom1);
                mDivider.draw(c);
                break;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int top = childView.getTop() - params.topMargin;
            final int bottom = childView.getBottom() + params.bottomMargin;
            final int bottom2 = parent.getBottom();
            // The first column also gets a line on its left edge.
            if (i == 0) {
                final int left = childView.getLeft();
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom2);
                mDivider.draw(c);
                final int left1 = childView.getRight() + params.rightMargin;
                final int right1 = left1 + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left1, top, right1, bottom2);
                mDivider.draw(c);

            } else {
                final int left = childView.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom2);
                mDivider.draw(c);
            }
        }
    }

    /**
     * 判断是否是最后一列
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only a StaggeredGridLayoutManager can yield true. When vertical, every spanCount-th
        // position ends a row, such as 2, 5 and 8 with span 3. When horizontal, only the final
        // partial group counts, so 10 items with span 3 give position 9.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    //如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                if (pos >= childCount - childCount % spanCount)
                    return true;
            }

        }
        return false;
    }

    /**
     * 判断是否是第一列
     */
    private boolean isFirstColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grid and vertical staggered layouts both test pos % spanCount == 0, such as 0, 4 and 8
        // with span 4; a horizontal staggered layout gets false.
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos) % spanCount == 0) {
                //如果是第一列，则不需要绘制左边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos) % spanCount == 0) {
                    //如果是第一列，则不需要绘制左边
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        //StaggeredGridLayoutManager 比较特殊 瀑布
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // With 10 items and span 4 the threshold is 10 − 2 = 8, so positions 8 and 9 count
                // as the last row.
                if (pos >= childCount - childCount % spanCount)
                    return true;
            } else {
                // Horizontal staggered layouts swap roles and test the end of each span group, as
                // isLastColum does for vertical ones.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是第一行
     */
    private boolean isFirstRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Positions below spanCount fill the first row, such as 0 to 3 with span 4.
            if (pos < spanCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos < spanCount) {
                    //如果是第一行，则不需要绘制顶部
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);

        int childCount = parent.getAdapter().getItemCount();
        // Every item gets the same insets whatever its position: its right side by the divider's
        // width and its bottom by the divider's height.
        outRect.set(0, 0, mDivider.getIntrinsicWidth(),
                mDivider.getIntrinsicHeight());
    }
}
