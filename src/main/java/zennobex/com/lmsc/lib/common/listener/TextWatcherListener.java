/*
 * Text watcher for an EditText that removes input flagged as special characters and caps the text
 * at maxLen. All the work happens in onTextChanged. A rejected insertion is removed and the method
 * returns. Otherwise the optional count listener gets the current length, and any text past maxLen
 * is cut off with the cursor kept in range.
 */
package zennobex.com.lmsc.lib.common.listener;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import zennobex.com.lmsc.lib.common.utils.StringUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

/**
 * @desc  文本监听
 */

public class TextWatcherListener implements TextWatcher
{
    private Context mContext;
    private EditText editText;
    private int maxLen = 0;
    private TextCountListener mTextCountListener;

    public TextWatcherListener(Context context, int maxLen, EditText editText, TextCountListener textCountListener)
    {
        this.maxLen = maxLen;
        this.editText = editText;
        mContext = context;
        mTextCountListener = textCountListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (StringUtil.isSpecialChanSequence(s.toString()))
        {
            ToastyUtils.INSTANCE.showShort("不能输入特殊字符");
            // Rebuilds the text without the newly inserted range s[start, start+count). For
            // example, typing "#" into "ab" at index 1 gives s="a#b", start=1, count=1, so "a"+"b"
            // restores "ab".
            editText.setText(s.toString().substring(0, start) + s.toString().substring(start + count));
            editText.setSelection(editText.getText().length());
            return;
        }

        Editable editable = editText.getText();
        int len = editable.length();

        if (mTextCountListener != null)
        {
            // The length is reported before truncation, so with maxLen 10 and 12 characters the
            // listener receives 12.
            mTextCountListener.onTextCount(editText, len);
        }
        if (len > maxLen)
        {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLen);
            editText.setText(newStr);
            editable = editText.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen)
            {
                // Clamps the old cursor to the shortened text, e.g. an end of 12 against a new
                // length of 10 becomes 10, because a position past the end of the text is out of
                // range for setSelection.
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
