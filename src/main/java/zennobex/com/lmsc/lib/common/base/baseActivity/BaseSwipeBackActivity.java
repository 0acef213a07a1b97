/*
 * Adds the swipe-back gesture to BaseActivity through SwipeBackHelper, whose onCreate,
 * onPostCreate and onDestroy calls are placed in the matching lifecycle steps. A subclass that
 * overrides initSubData must call super, or swipe-back is never set up.
 */
package zennobex.com.lmsc.lib.common.base.baseActivity;

import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;

/**
 * 必须覆盖#initSubData，如果不需要则调用super.initSubData()
 */
public abstract class BaseSwipeBackActivity extends BaseActivity {

    @Override
    protected abstract Object getChildView();

    @Override
    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void initSubData() {
        // Registers this activity with the helper first, then configures its page: gesture on,
        // half sensitivity, and a 300 offset for the linked previous page.
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true) // 设置是否可滑动
                .setSwipeSensitivity(0.5f) // 滑动灵敏度
                .setSwipeRelateEnable(true) // 是否与下一级联动(微信效果)
                .setSwipeRelateOffset(300); // 联动偏移
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }
}
