/*
 * Watches global layout passes of the activity's content view and reports the soft keyboard
 * showing or hiding. It registers itself in the constructor. On each layout pass it compares the
 * root view's height with the bottom of the visible window frame. The listener hears only changes
 * of state, not every layout pass.
 */
package zennobex.com.lmsc.common.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes in an activity, judging by how much of the window
 * the keyboard covers.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    /**
     * The last reported state; it starts false, so a keyboard already open at the first layout is
     * reported as shown.
     */
    private boolean mShowing;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // The gap must exceed a quarter of the root height. For example, with a root height of
        // 2000 and a visible bottom of 1200, the gap is 800, which is above 500, so the keyboard
        // counts as shown. Smaller gaps, such as a navigation bar, count as hidden.
        boolean showing = keyboardHeight > screenHeight / 4;
        if (showing != mShowing) {
            mShowing = showing;
            if (mKeyBoardListener != null) {
                // On hiding, the height is reported as 0 rather than the small leftover gap.
                mKeyBoardListener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
            }
        }
    }
}
