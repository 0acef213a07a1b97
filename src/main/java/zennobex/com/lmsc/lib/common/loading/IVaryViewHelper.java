package zennobex.com.lmsc.lib.common.loading;

import android.content.Context;
import android.view.View;

/**
 * The controller uses this to inflate a status layout, show it in place of the content view, and
 * later put the content back.
 */
public interface IVaryViewHelper
{

    /**
     * 显示splash布局
     * @param inflate
     */
    void showLayout(View inflate);

    /**
     * 加载splash布局
     * @param layoutId
     * @return
     */
    View inflate(int layoutId);

    Context getContext();

    View getView();

    /**
     * 还原布局
     */
    void restoreView();

    /**
     * 当前显示的布局
     * @return
     */
    View getCurrentLayout();

}
