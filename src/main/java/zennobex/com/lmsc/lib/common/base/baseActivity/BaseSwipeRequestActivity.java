/*
 * Gives request screens the same swipe-back setup as BaseSwipeBackActivity, on top of
 * BaseRequestActivity. The SwipeBackHelper calls sit in the matching lifecycle steps, and the view
 * and presenter setup of the parent class still runs after the swipe-back setup.
 */
package zennobex.com.lmsc.lib.common.base.baseActivity;

import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public abstract class BaseSwipeRequestActivity<T extends BasePresenter,V extends BaseModel> extends BaseRequestActivity<T,V> {
    @Override
    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void initSubData() {
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true) // 设置是否可滑动
                .setSwipeSensitivity(0.5f) // 滑动灵敏度
                .setSwipeRelateEnable(true) // 是否与下一级联动(微信效果)
                .setSwipeRelateOffset(300);// 联动偏移
        // Swipe-back is configured first, then the parent looks up views, the presenter and the
        // progress dialog.
        super.initSubData();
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
