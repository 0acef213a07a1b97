/*
 * Base activity for list screens that combine pull-to-refresh with load-more paging, built on the
 * swipe-back request activity. initSubData finds the RecyclerView before the parent setup runs.
 * initData then wires the refresh layout, the subclass adapter and the layout manager, inflates an
 * empty view and calls requestAfterInitData. Refresh and load-more are kept apart: onRefresh turns
 * load-more off, onLoadMoreRequested disables the refresh layout, and resetRecyclerAndRefresh
 * turns both back on once a request ends. mPage is left for subclasses to advance.
 */
package zennobex.com.lmsc.lib.common.base.baseActivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.TreeMap;

import zennobex.com.lib.mowtogether.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public abstract class BaseSwipeRefreshActivity<T extends BasePresenter, V extends BaseModel, K> extends BaseSwipeRequestActivity<T, V> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<K, BaseViewHolder> mChildAdapter;
    protected int mPage = 1;
    protected View mEmptyView;

    @Override
    protected void initSubData() {
        // initData uses mRecyclerView without a null check, so the layout must contain
        // mow_recycleView.
        mRecyclerView = (RecyclerView) this.findViewById(R.id.mow_recycleView);
        super.initSubData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.mow_btn_color));
            mRefreshLayout.setOnRefreshListener(this);
        }
        mChildAdapter = getChildAdapter();
        mRecyclerView.setLayoutManager(getChildManager());
        mRecyclerView.setAdapter(mChildAdapter);

        // Inflated with the RecyclerView's parent only for layout params, and not attached here
        // (attachToRoot is false).
        mEmptyView = getLayoutInflater().inflate(R.layout.mow_view_pager_no_data, (ViewGroup) mRecyclerView.getParent(), false);
        requestAfterInitData();
    }

    protected void requestAfterInitData() {

    }

    /*==============================Swipe Protected=======================*/
    protected abstract BaseQuickAdapter<K, BaseViewHolder> getChildAdapter();

    @Override
    public void resetRecyclerAndRefresh() {
        // Undoes both locks from onRefresh and onLoadMoreRequested, and stops the spinner, so the
        // next gesture of either kind can start.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            if (!mRefreshLayout.isEnabled()) {
                mRefreshLayout.setEnabled(true);
            }
        }
        if (mChildAdapter != null && !mChildAdapter.isLoadMoreEnable()) mChildAdapter.setEnableLoadMore(true);
    }

    protected abstract RecyclerView.LayoutManager getChildManager();

    /**
     * 设置adapter的MoreListener
     */
    protected void setLoadMoreListener() {
        // Must run after initData, which assigns mChildAdapter; nothing in this class calls it, so
        // load-more stays unwired until a subclass does.
        mChildAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * 上拉刷新的错误
     */
    @Override
    public void showLoadMoreError() {
        mChildAdapter.loadMoreFail();
    }

    /**
     * 获取数据
     */
    public Map<String, Object> getAccountListData(boolean b) {
        // true asks for page 1 and false for mPage; for example, with mPage = 3 and false the
        // result is {page=3, pageSize=20}, and the TreeMap keeps the keys sorted.
        Map<String, Object> map = new TreeMap<>();
        if (b) {
            map.put("page", 1);
        } else {
            map.put("page", mPage);
        }
        map.put("pageSize", 20);
        return map;
    }

    @Override
    public void onRefresh() {
        mChildAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        onChildRefresh();
    }

    protected abstract void onChildRefresh();

    @Override
    public void onLoadMoreRequested() {
        // Disabled so a pull-to-refresh cannot start while a page is loading.
        if (mRefreshLayout != null) mRefreshLayout.setEnabled(false);
        onLoadMore();
    }

    protected abstract void onLoadMore();
    /*==============================Swipe Protected End=======================*/
}
