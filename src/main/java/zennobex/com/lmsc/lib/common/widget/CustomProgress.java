/*
 * Builds every dialog layout in code on a white rounded panel. Each show method replaces the
 * content of the same dialog through open, so one object can move between spinner, confirm and
 * download views, even while showing. mDownloadBar holds the horizontal bar only while the
 * download layout is current. The other two modes clear it, which makes setProgress do nothing.
 */
package zennobex.com.lmsc.lib.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import zennobex.com.lib.mowtogether.R;

/**
 * One dialog for three uses: a spinner with a message while a request runs, a confirm box with
 * cancel and OK buttons, and a download bar (setProgress 0-100) with a cancel button.
 */
public class CustomProgress extends Dialog {

    private ProgressBar mDownloadBar;

    public CustomProgress(Context context) {
        super(context, R.style.mow_custom_progress);
    }

    private int dp(float value) {
        // Truncates to whole pixels: 16dp at density 1.5 gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private LinearLayout panel() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(dp(20), dp(16), dp(20), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        layout.setBackground(bg);
        return layout;
    }

    private TextView text(String value, float sp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(getContext().getResources().getColor(R.color.mow_text_color));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private Button button(String label, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Touching outside never cancels. When cancelable is true, only back cancels, which calls the
     * cancel listener. show is skipped when the dialog is already showing, so a call just swaps
     * the content in place.
     */
    private void open(View content, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
        if (!isShowing()) show();
    }

    /** A spinner with message; cancelable lets back dismiss it, calling cancelListener. */
    public void show(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LinearLayout layout = panel();
        // A ProgressBar in the default style spins without a value.
        layout.addView(new ProgressBar(getContext()));
        // An empty or null message leaves only the spinner.
        if (!TextUtils.isEmpty(message)) layout.addView(text(message, 14));
        mDownloadBar = null;
        open(layout, cancelable, cancelListener);
    }

    /** A confirm box: title (when not empty), message, and cancel / OK buttons. */
    public void show(String message, String title, View.OnClickListener cancelListener, View.OnClickListener okListener,
                     boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        LinearLayout layout = panel();
        layout.setMinimumWidth(dp(260));
        if (!TextUtils.isEmpty(title)) layout.addView(text(title, 17));
        TextView msg = text(message, 15);
        msg.setPadding(0, dp(12), 0, dp(12));
        layout.addView(msg);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 for both buttons splits the row equally. A tap only runs the given
        // listener, so the listeners must dismiss the dialog themselves.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(button(getContext().getString(android.R.string.cancel), cancelListener), lp);
        buttons.addView(button(getContext().getString(android.R.string.ok), okListener), lp);
        layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDownloadBar = null;
        open(layout, cancelable, onCancelListener);
    }

    /** A download bar with message and a cancel button; setProgress moves the bar. */
    public void showDownLoad(String message, View.OnClickListener cancelListener, boolean cancelable,
                             DialogInterface.OnCancelListener onCancelListener) {
        LinearLayout layout = panel();
        layout.setMinimumWidth(dp(260));
        layout.addView(text(message, 15));
        // The horizontal style shows a determinate bar. With max 100, setProgress takes a
        // percentage, and ProgressBar clamps values outside 0 to 100.
        mDownloadBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mDownloadBar.setMax(100);
        layout.addView(mDownloadBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(button(getContext().getString(android.R.string.cancel), cancelListener));
        open(layout, cancelable, onCancelListener);
    }

    public void setProgress(int progress) {
        // Ignored unless the download layout is current.
        if (mDownloadBar != null) mDownloadBar.setProgress(progress);
    }
}
