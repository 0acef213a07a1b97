/*
 * A full-screen, partly transparent popup for typing an emoji-capable comment and passing it back
 * through a callback. show raises the soft keyboard and centers the popup over the given root
 * view, and closing the keyboard dismisses it. The send button rejects blank text with a toast.
 * Otherwise it clears the field, hides the keyboard, dismisses the popup and passes the trimmed
 * text to InputContentInterface if one is set. A counter shows the current length against 300.
 */
package zennobex.com.lmsc.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class InputPopup extends PopupWindow implements View.OnClickListener{
    private Activity context;
    private final EmojiconEditText mInput;
    private final TextView mInputNum;
    private View root_view;

    public InputPopup(Activity context, View root_view) {
        super(context);
        this.root_view = root_view;
        this.context = context;
        View view = View.inflate(context, R.layout.popup_input, null);
        mInput = (EmojiconEditText)view.findViewById(R.id.input);
        mInputNum = (TextView) view.findViewById(R.id.inputNum);
        ImageView emojicon = (ImageView) view.findViewById(R.id.emojicon);
        view.findViewById(R.id.send).setOnClickListener(this);
        // The emoji helper switches between the keyboard and the emoji panel from the emojicon
        // view and reports keyboard changes measured against root_view.
        EmojIconActions emojIcon = new EmojIconActions(context, root_view, mInput, emojicon);
        emojIcon.ShowEmojIcon();
        emojIcon.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {

            }

            @Override
            public void onKeyboardClose() {
                // Closing the keyboard dismisses the whole popup, not just the keyboard.
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable with INPUT_METHOD_NEEDED lets the field receive keyboard input.
        // ADJUST_RESIZE shrinks the window so the field stays above the keyboard.
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // An alpha of 95 out of 255 gives a black backdrop that stays partly see-through.
        setBackgroundDrawable(new ColorDrawable(Color.argb(95, 0, 0, 0)));
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, spaces included, so 12 typed characters show "12/300".
                // The text is not trimmed here, unlike on send.
                mInputNum.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of whitespace counts as empty and only shows the
        // toast.
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastyUtils.INSTANCE.showShort("请输入评论内容！");
        } else {
            // content is captured before close clears the field, so the callback still receives
            // the typed text.
            close();
            if (null != mInputContentInterface)
                mInputContentInterface.onInputContentInterface(content);
        }
    }

    public void show() {
        // The keyboard is requested before the popup is shown over root_view.
        showSoftInputFromWindow(context, mInput);
        showAtLocation(root_view, Gravity.CENTER,  0, 0);
    }

    public void close() {
        mInput.setText("");
        closeKeybord(context, mInput);
        dismiss();
    }

    public interface InputContentInterface{
        void onInputContentInterface(String content);
    }

    public InputContentInterface mInputContentInterface;

    /**
     * 打开软键盘
     */
    private void showSoftInputFromWindow(Activity activity, EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     */
    private void closeKeybord(Context context, EditText editText){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setOnInputContentInterface(InputContentInterface anInterface) {
        this.mInputContentInterface = anInterface;
    }
}
