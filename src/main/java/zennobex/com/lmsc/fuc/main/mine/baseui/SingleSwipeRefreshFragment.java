/*
 * Swipe-refresh version of a single-list fragment. It supplies a vertical LinearLayoutManager and
 * its own layout, and forwards each result, with its request mode, to setNewData. After
 * initialisation it attaches the empty view and starts the first request through initRequest.
 */
package zennobex.com.lmsc.fuc.main.mine.baseui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public abstract class SingleSwipeRefreshFragment<T extends BasePresenter,K extends BaseModel,V> extends BaseSwipeRefreshFragment<T,K,V> {


    @Override
    public void requestSuccess(K data, BasePresenter.RequestMode mode) {
        // Unlike the plain list fragment, the mode is passed on so the subclass can handle each
        // request mode differently.
        setNewData(data, mode);
    }

    protected abstract void setNewData(K data, BasePresenter.RequestMode mode);

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @Override
    protected void requestAfterInitData() {
        // The superclass step runs first, so its setup is done before the empty view is attached
        // and the first request goes out.
        super.requestAfterInitData();

        mChildAdapter.setEmptyView(mEmptyView);
        initRequest();
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_single_swipe_refresh;
    }
}
