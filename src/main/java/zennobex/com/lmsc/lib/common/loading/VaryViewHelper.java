/*
 * Swaps one view in its parent's slot for another layout, such as loading, empty or error, and
 * later puts the original back. The parent, index and layout params are read from the original
 * view at the first swap and reused for every later one. A swap asked for before the view has a
 * parent waits for the view's next post and runs then if a parent exists.
 */
package zennobex.com.lmsc.lib.common.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a view in its parent for another layout (loading, empty, error) at the same place and
 * with the same layout params, and puts the original back on restoreView.
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View view;
    private ViewGroup parentView;
    /**
     * Read once, so views added or removed before this slot afterwards would make it point at the
     * wrong child.
     */
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    /**
     * The latest view asked for while the original had no parent; only one runnable is posted, and
     * the last call wins.
     */
    private View pendingView;

    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        viewIndex = parentView.indexOfChild(view);
        currentView = view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View view) {
        if (parentView == null) {
            if (this.view.getParent() == null) {
                // Not in a parent yet (a fragment's root before it is attached): swap once it is.
                boolean posted = pendingView != null;
                pendingView = view;
                if (!posted) {
                    this.view.post(new Runnable() {
                        @Override
                        public void run() {
                            View target = pendingView;
                            pendingView = null;
                            if (VaryViewHelper.this.view.getParent() != null) showLayout(target);
                        }
                    });
                }
                return;
            }
            init();
        }
        // Showing the current view again does nothing.
        if (currentView == view) return;
        this.currentView = view;
        // Skips the swap when the slot already holds this view.
        if (parentView.getChildAt(viewIndex) != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // addView fails for a child that still has a parent, so the view is detached from
            // wherever it is first.
            if (parent != null) parent.removeView(view);
            parentView.removeViewAt(viewIndex);
            // The original params are reused so the new view takes the same space.
            parentView.addView(view, viewIndex, params);
        }
    }

    @Override
    public View inflate(int layoutId) {
        // With a null root the layout's own root params are dropped; showLayout supplies the
        // original view's params instead.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }
}
