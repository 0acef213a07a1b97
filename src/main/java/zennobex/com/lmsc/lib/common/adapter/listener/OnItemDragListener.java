/*
 * Callbacks for a RecyclerView item drag, given view holders and adapter positions when the drag
 * starts, on each move from one position to another, and when it ends.
 */
package zennobex.com.lmsc.lib.common.adapter.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);

}
