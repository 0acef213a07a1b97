package zennobex.com.lmsc.fuc.main.knowledge.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Full-screen windows are not resized for the soft keyboard (Android issue 5497): this shrinks the
 * given root view to the visible part of the window while the keyboard is up, and restores it
 * when the keyboard goes away.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private int mUsableHeightPrevious;

    /**
     * A null view is ignored. The instance is held only by the global layout listener it
     * registers, and that listener is never removed.
     */
    public static void assistActivity(View content) {
        if (content != null) {
            new AndroidBug5497Workaround(content);
        }
    }

    private AndroidBug5497Workaround(View content) {
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // An unchanged height returns early, so the requestLayout below does not set off an
        // endless run of layouts. A frame of zero or less is also skipped.
        if (usableHeightNow == mUsableHeightPrevious || usableHeightNow <= 0) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        if (params == null) {
            return;
        }
        // The keyboard counts as up when more than a quarter of the root is hidden. With a root of
        // 1920 and 1000 visible, 920 > 480, so the height becomes 1000.
        if (fullHeight - usableHeightNow > fullHeight / 4) {
            // keyboard shown
            params.height = usableHeightNow;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        // This is stored only after a resize, so a run that hit null params is tried again on the
        // next layout.
        mUsableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
