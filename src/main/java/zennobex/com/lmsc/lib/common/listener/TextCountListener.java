/*
 * Callback that receives a view and the current length of its text.
 */
package zennobex.com.lmsc.lib.common.listener;

import android.view.View;

public interface TextCountListener
{
    void onTextCount(View view, int count);
}
