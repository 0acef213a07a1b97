/*
 * Wraps one Dialog without a title bar. It shows a given view full width at the bottom of the
 * screen over a transparent window background, so the view's own background sets its look.
 */
package zennobex.com.lmsc.lib.common.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows a view (a choice sheet) in a dialog along the bottom of the screen.
 */
public class PickerViewManager {

    private final Dialog mDialog;

    public PickerViewManager(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Whether back and a tap outside close the sheet. */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show(View view) {
        // setContentView fails for a view that still has a parent, so a view reused from an
        // earlier show is detached first.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public void dismiss() {
        // The guard makes dismissing a sheet that is not showing do nothing.
        if (mDialog.isShowing()) mDialog.dismiss();
    }
}
