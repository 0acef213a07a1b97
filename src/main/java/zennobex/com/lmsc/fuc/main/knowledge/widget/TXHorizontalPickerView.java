/*
 * Horizontal scroll view that shows an adapter's items as child views of the single layout it
 * contains. When the adapter is set or reports a change, every item view is rebuilt. When the
 * adapter reports invalidation, the items are cleared.
 */
package zennobex.com.lmsc.fuc.main.knowledge.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public class TXHorizontalPickerView extends HorizontalScrollView {

    private Adapter adapter;
    private DataSetObserver observer;

    public TXHorizontalPickerView(Context context) {
        super(context);
        initialize();
    }

    public TXHorizontalPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TXHorizontalPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * The new adapter must not be null, and the view must already hold a ViewGroup as its first
     * child. The old adapter's observer is removed first, so it cannot rebuild this view again.
     */
    public void setAdapter(Adapter newAdapter) {
        if (this.adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }

        this.adapter = newAdapter;
        this.adapter.registerDataSetObserver(observer);

        updateAdapter();
    }

    /**
     * Each item view is created fresh, with a null convertView, so no old views are reused.
     */
    private void updateAdapter() {
        ViewGroup layout = ((ViewGroup) this.getChildAt(0));
        layout.removeAllViews();

        for (int i=0;i<adapter.getCount();i++) {
            layout.addView(adapter.getView(i, null, layout));
        }
    }

    void initialize() {
        // The observer is created in every constructor before any setAdapter call, which lets
        // registration happen right away.
        this.observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateAdapter();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                ((ViewGroup) getChildAt(0)).removeAllViews();
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Fires the click listener of the item at index. The index must be below the number of items,
     * or no child is found there.
     */
    public void setClicked(int index){
        ((ViewGroup) getChildAt(0)).getChildAt(index).performClick();
    }

}
