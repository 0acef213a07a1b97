// Stand-in for com.bigkoo.pickerview.view.BasePickerView (Android-PickerView library): a bottom dialog holding a top bar (or the app's custom layout) and the wheel area.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final Context mContext;
    protected final Dialog mDialog;
    /** Where the wheels go. */
    protected ViewGroup mWheelArea;
    private OnDismissListener mOnDismissListener;
    private View mCustomView;
    private CustomListener mCustomListener;

    /** containerName: the id name the library's custom layouts give the wheel container. */
    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, String containerName) {
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        View top = null;
        if (layoutRes != 0) {
            top = LayoutInflater.from(context).inflate(layoutRes, root, false);
            int id = context.getResources().getIdentifier(containerName, "id", context.getPackageName());
            View container = id == 0 ? null : top.findViewById(id);
            // Here a custom layout's wheel container is emptied and filled with NumberPickers,
            // whereas the library uses the wheel views that layout holds under this id.
            if (container instanceof ViewGroup) {
                mWheelArea = (ViewGroup) container;
                mWheelArea.removeAllViews();
            }
        } else {
            top = topBar(context);
        }
        root.addView(top);
        if (mWheelArea == null) {
            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            wheels.setGravity(Gravity.CENTER);
            root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mWheelArea = wheels;
        }
        // Here the picker is always a dialog at the bottom of the screen, whereas the library by
        // default adds the picker to the activity's root view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null) mOnDismissListener.onDismiss(BasePickerView.this);
            }
        });
        if (layoutRes != 0) {
            mCustomView = top;
            mCustomListener = customListener;
        }
    }

    /** Subclasses call this once their wheels are in place. */
    protected void onViewsReady() {
        if (mCustomListener != null) mCustomListener.customLayout(mCustomView);
    }

    private View topBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        final TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setTextColor(0xFF666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        submit.setTextColor(0xFF057DFF);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        bar.addView(cancel);
        // An empty spacer stands between the buttons here, where the library's default bar puts a
        // title text.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        return bar;
    }

    /** Hands the current pick to the select listener. */
    public void returnData() {
        returnData(null);
    }

    protected abstract void returnData(View clicked);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }
}
