/*
 * Callback interface that is handed the integer index of a selected item.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
