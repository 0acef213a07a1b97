// Stand-in for hani.momanii.supernova_emoji_library.Actions.EmojIconActions (SuperNova-Emoji library): the emoji button toggles an emoji grid over the keyboard; picks go into the edit text; keyboard open/close is reported.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {
    private static final String DELETE = "⌫";
    /**
     * One fixed grid of Unicode emoji ending in a delete key; the library's popup instead shows
     * image emoji in category tabs with a recents page.
     */
    private static final String[] EMOJI = {
            "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘", "😗",
            "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😯", "😪", "😫",
            "😴", "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "😞", "😟", "😤",
            "😢", "😭", "😨", "😩", "😬", "😰", "😱", "😳", "😵", "😡", "😠", "😷", "👍", "👎",
            "👏", "🙏", "💪", "👌", "✌", "❤", "💔", "🌹", "🎉", "🔥", "⭐", DELETE};

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    private final Context mContext;
    private final View mRootView;
    private final EmojiconEditText mEditText;
    private final ImageView mEmojiButton;
    private final PopupWindow mPopup;
    private KeyboardListener mKeyboardListener;
    private boolean mKeyboardOpen;
    private boolean mShowWhenKeyboardOpens;
    private int mKeyboardHeight;

    public EmojIconActions(Context context, View rootView, EmojiconEditText emojiconEditText, ImageView emojiButton) {
        mContext = context;
        mRootView = rootView;
        mEditText = emojiconEditText;
        mEmojiButton = emojiButton;
        mKeyboardHeight = (int) (250 * context.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setBackgroundColor(0xFFF2F2F2);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOJI));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String emoji = EMOJI[position];
                if (DELETE.equals(emoji)) {
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = Math.max(mEditText.getSelectionStart(), 0);
                    int end = Math.max(mEditText.getSelectionEnd(), 0);
                    mEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
                }
            }
        });
        mPopup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, mKeyboardHeight, false);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        mKeyboardListener = listener;
    }

    /** Wires the emoji button and starts watching the keyboard. */
    public void ShowEmojIcon() {
        // The button's icon is never swapped here, whereas the library switches it between a
        // smiley and a keyboard icon as the emoji popup opens and closes.
        mEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                } else if (mKeyboardOpen) {
                    showPopup();
                } else {
                    mShowWhenKeyboardOpens = true;
                    mEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                mRootView.getWindowVisibleDisplayFrame(visible);
                int hidden = mRootView.getRootView().getHeight() - visible.bottom;
                boolean open = hidden > 100 * mContext.getResources().getDisplayMetrics().density;
                if (open == mKeyboardOpen) return;
                mKeyboardOpen = open;
                if (open) {
                    mKeyboardHeight = hidden;
                    if (mShowWhenKeyboardOpens) showPopup();
                    if (mKeyboardListener != null) mKeyboardListener.onKeyboardOpen();
                } else {
                    mPopup.dismiss();
                    if (mKeyboardListener != null) mKeyboardListener.onKeyboardClose();
                }
            }
        });
    }

    private void showPopup() {
        mShowWhenKeyboardOpens = false;
        mPopup.setHeight(mKeyboardHeight);
        mPopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }
}
