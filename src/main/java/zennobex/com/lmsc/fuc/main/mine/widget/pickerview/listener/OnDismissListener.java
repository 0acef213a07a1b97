/*
 * Callback interface that is handed one untyped object when something is dismissed.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
