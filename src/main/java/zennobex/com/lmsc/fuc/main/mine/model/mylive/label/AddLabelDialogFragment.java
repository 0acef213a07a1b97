/*
 * Shows a centred, titleless dialog with one text field for a new label name and cancel and save
 * actions. The window is styled in onCreateView, the views are wired in onViewCreated, and the
 * dialog is sized in onStart, once its window exists. Save trims the text and passes it to the
 * single registered OnButtonClickListener, while cancel or an outside tap just closes the dialog.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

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

import zennobex.com.lmsc.R;

public class AddLabelDialogFragment extends DialogFragment {


    private EditText mEditText;
    private View mCancelView;
    private View mSaveView;

    /**
     * The bundle stays empty because the dialog takes no parameters, and its result leaves only
     * through the listener.
     */
    public static AddLabelDialogFragment newInstance() {

        Bundle args = new Bundle();

        AddLabelDialogFragment fragment = new AddLabelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content view is installed, which
        // happens after onCreateView returns, so the window is styled here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        return inflater.inflate(R.layout.dialog_mine_add_label,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEditText=(EditText)view.findViewById(R.id.et_label);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input method attach to this window, so the
        // focused field can get the soft keyboard.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mEditText.requestFocus();
        mCancelView=view.findViewById(R.id.tv_cancel);
        mSaveView=view.findViewById(R.id.tv_save);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSaveView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A blank entry trims to "" and keeps the dialog open, but the listener still gets
                // the empty string, so the caller can report it.
                String name=mEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(name)){
                    dismiss();
                }
                if (mOnButtonClickListener!=null){
                    mOnButtonClickListener.onSave(name);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 72.8% of the screen width, truncated: 1080 × 0.728 = 786.24, which
            // gives 786 pixels.
            dialog.getWindow().setLayout((int) (dm.widthPixels*0.728), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }
    //设置点击监听器
    private OnButtonClickListener mOnButtonClickListener;

    public interface  OnButtonClickListener{
        public void onSave(String content);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }
}
