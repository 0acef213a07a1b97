/*
 * Shows a centered dialog that asks for a courseware name and passes the trimmed text to a
 * registered OnButtonClickListener. The layout supplies the title, the text field and the cancel
 * and save buttons. onCreateView styles the dialog window, onViewCreated wires up the buttons, and
 * onStart sizes the window each time the dialog starts. The caller must set the listener; without
 * one, save does nothing beyond dismissing the dialog.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import zennobex.com.lmsc.R;

public class AddPPTDialogFragment extends DialogFragment {

    private View mCancelView;
    private View mSaveView;
    private EditText mEditText;
    private OnButtonClickListener mOnButtonClickListener;

    public static AddPPTDialogFragment newInstance() {
        AddPPTDialogFragment fragment = new AddPPTDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must be called before the window gets its content, so it runs here
        // while the view is created; the transparent background lets the layout's own background
        // show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        // Inflating with a null parent drops the root's layout params, so onStart sets the width
        // instead.
        return inflater.inflate(R.layout.dialog_mine_add_label, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEditText = (EditText) view.findViewById(R.id.et_label);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText in the
        // dialog window, which requestFocus then targets.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mEditText.requestFocus();
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText("请填写课件名称");
        mCancelView = view.findViewById(R.id.tv_cancel);
        mSaveView = view.findViewById(R.id.tv_save);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEditText.getText().toString().trim();
                // Only a non-blank name closes the dialog; blank input keeps it open, yet the
                // listener below still receives the empty string, so it must handle "" itself.
                if (!TextUtils.isEmpty(name)) {
                    dismiss();
                }
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onSave(name);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so window sizing is
        // skipped then.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 72.8% of the screen width, for example (int)(1080 * 0.728) = 786 px on
            // a 1080 px screen; the height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.728), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    public interface OnButtonClickListener {

        /**
         * 保存点击
         */
        void onSave(String name);
    }
}
