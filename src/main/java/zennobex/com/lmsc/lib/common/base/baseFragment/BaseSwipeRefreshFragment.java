/*
 * A list fragment that ties pull-to-refresh and load-more to an adapter supplied by the subclass.
 * initData builds and attaches the adapter, then calls requestAfterInitData. The two gestures shut
 * each other off: onRefresh turns load-more off and onLoadMoreRequested disables the refresh
 * layout. resetRecyclerAndRefresh turns both back on, and BasePresenter calls it after every reply
 * and every failure.
 */
package zennobex.com.lmsc.lib.common.base.baseFragment;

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

/**
 * Fragment counterpart of BaseSwipeRefreshActivity: a list (mow_recycleView) with
 * pull-to-refresh (mow_refreshLayout) and load-more; V is the item type held by the adapter.
 */
public abstract class BaseSwipeRefreshFragment<T extends BasePresenter, K extends BaseModel, V> extends BaseFragment<T, K>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<V, BaseViewHolder> mChildAdapter;
    /**
     * The page for the next load-more; nothing here advances it, so subclasses must.
     */
    protected int mPage = 1;
    protected int mPerPage = 20;
    protected View mEmptyView;

    @Override
    protected void initSubView() {
        // initData uses mRecyclerView, so this lookup has to have run first.
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mow_recycleView);
    }

    @Override
    protected void initData() {
        // mRefreshLayout comes from BaseFragment and may be null when the layout has none; refresh
        // is then simply not set up.
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.mow_btn_color));
            mRefreshLayout.setOnRefreshListener(this);
        }
        mChildAdapter = getChildAdapter();
        mRecyclerView.setLayoutManager(getChildManager());
        mRecyclerView.setAdapter(mChildAdapter);
        // Inflated against the list's parent so it gets that parent's layout params, but not
        // attached (false); it is kept ready for the adapter's empty state.
        mEmptyView = getLayoutInflater().inflate(R.layout.mow_view_pager_no_data, (ViewGroup) mRecyclerView.getParent(), false);
        // Runs only after the adapter and layout manager are attached, so a request started here
        // has a list to fill.
        requestAfterInitData();
    }

    protected void requestAfterInitData() {
    }

    /** A fragment that listens for row taps gets them (SearchLiveFragment relies on this). */
    @Override
    protected void initListener() {
        if (this instanceof BaseQuickAdapter.OnItemClickListener) {
            // Needs mChildAdapter, which initData assigns.
            mChildAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        }
    }

    protected abstract BaseQuickAdapter<V, BaseViewHolder> getChildAdapter();

    protected abstract RecyclerView.LayoutManager getChildManager();

    @Override
    public void resetRecyclerAndRefresh() {
        if (mRefreshLayout != null) {
            // Each step is guarded by its current state, so calling this repeatedly changes
            // nothing once both gestures are enabled.
            if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
            if (!mRefreshLayout.isEnabled()) mRefreshLayout.setEnabled(true);
        }
        if (mChildAdapter != null && !mChildAdapter.isLoadMoreEnable()) mChildAdapter.setEnableLoadMore(true);
    }

    /**
     * 设置adapter的MoreListener
     */
    protected void setLoadMoreListener() {
        // initData does not call this; until a subclass does, onLoadMoreRequested is never
        // triggered.
        mChildAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void showLoadMoreError() {
        // Null check covers a failure reported before initData has built the adapter.
        if (mChildAdapter != null) mChildAdapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // Stops a load-more from running alongside the refresh; resetRecyclerAndRefresh re-enables
        // it.
        if (mChildAdapter != null) mChildAdapter.setEnableLoadMore(false);
        onChildRefresh();
    }

    protected abstract void onChildRefresh();

    @Override
    public void onLoadMoreRequested() {
        // Stops a pull-to-refresh from starting while the next page loads.
        if (mRefreshLayout != null) mRefreshLayout.setEnabled(false);
        onLoadMore();
    }

    protected abstract void onLoadMore();

    /**
     * Paging parameters: page 1 when first is true, else mPage; 20 per page.
     */
    public Map<String, Object> getAccountListData(boolean first) {
        // A TreeMap keeps the keys sorted, so "page" comes before "pageSize". For example, with
        // first false and mPage 3 the map holds page 3 and pageSize 20.
        Map<String, Object> map = new TreeMap<>();
        map.put("page", first ? 1 : mPage);
        map.put("pageSize", 20);
        return map;
    }
}
