/*
 * Paints a filled bar of size pixels under each visible RecyclerView child and reserves the same
 * space below each item. getItemOffsets gets the span count from the layout manager and asks
 * isLastRaw whether an item sits in the last row; such items get no gap. onDraw paints only the
 * horizontal bars, in the space those offsets leave. Under a LinearLayoutManager, isLastRaw
 * returns false, so every item, the last one included, gets the bottom gap.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class DividerGridItem extends RecyclerView.ItemDecoration {
    /**
     * One fill paint shared by every bar; its colour is fixed in the constructor.
     */
    private final Paint mPaint;
    /**
     * Bar thickness in pixels, also used as the bottom offset, so the drawn bar exactly fills the
     * reserved gap.
     */
    private int size;
    public DividerGridItem(Context context) {
        // The default is 0.5dp converted to pixels in colour c_e0e0e0.
        size = DisplayUtil.dip2px(context, 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context,R.color.c_e0e0e0));
        mPaint.setStyle(Paint.Style.FILL);

    }
    /**
     * Here size is already in pixels, and c is a colour resource id resolved through
     * ContextCompat, not a colour value.
     */
    public DividerGridItem(Context context,int size,int c) {
        this.size = size;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context,c));
        mPaint.setStyle(Paint.Style.FILL);
    }



    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawHorizontal(c, parent);
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 when the layout manager has no spans, such as a LinearLayoutManager.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager)
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        else if (layoutManager instanceof StaggeredGridLayoutManager)
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        return spanCount;
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The bar covers the child's side margins and runs size pixels further right, so it
            // also covers the corner where a vertical bar would meet it. For example, a child from
            // 0 to 1080 with no margins and size 30 gives a bar from 0 to 1110.
            final int right = child.getRight() + params.rightMargin + size;
            // Starts at the child's bottom plus its bottom margin, which is where the offset from
            // getItemOffsets begins.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical variant puts a size-wide bar just right of the child, as tall as the
            // child plus its vertical margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + size;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Positions at or after the start of the last, possibly partial, row count as last.
            // With 10 items and 3 spans the threshold is 10 - 1 = 9, so only position 9 qualifies.
            if (pos >= childCount - childCount % spanCount) {// 如果是最后一行，则不需要绘制底部
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - childCount % spanCount) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            } else {
                // For a horizontal staggered grid, every spanCount-th item counts as last. With 3
                // spans that is positions 2, 5 and 8.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }



    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // This count is the adapter's total item count, not the number of children currently on
        // screen.
        int childCount = parent.getAdapter().getItemCount();
        if (isLastRaw(parent, itemPosition, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, 0, 0);
        } else  {
            outRect.set(0, 0, 0, size);
        }
    }



}
