/*
 * Switches a view between loading, empty and network-error states. Each show method inflates a
 * fresh layout through an IVaryViewHelper and hands it to showLayout, and restore returns to the
 * original content. The View constructor wraps the view in a VaryViewHelper, while the other
 * constructor accepts any helper implementation.
 */
package zennobex.com.lmsc.lib.common.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import zennobex.com.lib.mowtogether.R;

/**
 * @desc 加载提示视图控制
 */

public class VaryViewHelperController
{
    private IVaryViewHelper helper;

    public VaryViewHelperController(View view)
    {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper)
    {
        this.helper = helper;
    }

    /**
     * 显示网络异常
     */
    public void showNetworkError(View.OnClickListener onRetryClickListener)
    {
        View layout = helper.inflate(R.layout.mow_view_pager_error);
        TextView tv = layout.findViewById(R.id.tv_view_pager_error_load);

        if (onRetryClickListener != null)
        {
            // With a null listener the retry text gets no click handler.
            tv.setOnClickListener(onRetryClickListener);
        }
        helper.showLayout(layout);
    }

    /**
     *  显示空布局
     * @param emptyText
     * @param bgColor
     */
    public void showEmpty(String emptyText,int bgColor)
    {
        View layout = helper.inflate(R.layout.mow_view_pager_no_data);
        TextView content = layout.findViewById(R.id.tv_view_pager_no_data_content);

        // Empty or null text keeps the layout's own text. A bgColor of 0 keeps its background, so
        // fully transparent black cannot be set through this method.
        if (!TextUtils.isEmpty(emptyText))
        {
            content.setText(emptyText);
        }
        if (bgColor!=0)
        {
            content.setBackgroundColor(bgColor);
        }

        helper.showLayout(layout);
    }

    /**
     * 显示空布局
     * @param empptyText
     */
    public void showEmpty(String empptyText)
    {
        showEmpty(empptyText,0);
    }

    /**
     * 显示加载布局
     */
    public void showLoading()
    {
        View layout = helper.inflate(R.layout.mow_view_pager_loading);
        helper.showLayout(layout);
    }

    /**
     * 恢复布局
     */
    public void restore()
    {
        helper.restoreView();
    }
}
