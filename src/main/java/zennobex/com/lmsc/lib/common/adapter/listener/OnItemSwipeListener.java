/*
 * Callbacks for a RecyclerView item swipe: start, clearing the view, completed swipe, and each
 * movement step with the Canvas, the dX/dY offsets and whether the gesture is still active.
 */
package zennobex.com.lmsc.lib.common.adapter.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

}
