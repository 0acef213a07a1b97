/*
 * Shows live-stream search results in a two-column grid, with pull-to-refresh and paged loading
 * through SearchPresenter, using the search type "live". The search term arrives in the
 * "searchName" argument and is read in initView before any request. requestSuccess replaces the
 * data on a first load and appends it on load more, advancing mPage after each non-empty page.
 * Opening a result starts LivePlayerActivity with the stream details, after a login check.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class SearchLiveFragment extends BaseSwipeRefreshFragment<SearchPresenter,SearchModel,SearchModel.DataBean.ListBean>
        implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.count)
    TextView mCount;
    /**
     * Set in initView from the fragment arguments; every request passes it unchanged.
     */
    private String mSearchName;

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mSearchName,"live", mPage);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new SearchLiveAdapter(R.layout.adapter_hot_audio, null);
    }

    @Override
    protected SearchPresenter getChildPresenter() {
        return new SearchPresenter(this);
    }
    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new GridLayoutManager(getActivity(), 2);
    }
    @Override
    protected int getChildView() {
        return R.layout.fragment_search;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 3dp converted to pixels for the current screen density, then used as the grid spacing.
        int spacing = DisplayUtil.dip2px(mContext, 3);

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(spacing);
        spacesItemDecoration.setExcludeFirst();
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mSearchName = getArguments().getString("searchName");
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void requestSuccess(SearchModel text, BasePresenter.RequestMode requestMode) {
        // The header total comes from the server count on every response, including load more.
        mCount.setText("共"+text.getData().getCount()+"个搜索结果");
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            // A null page on load more closes paging and leaves mPage unchanged. A page of 20 rows
            // advances mPage and keeps loading open: page 2 with 20 rows sets mPage to 3.
            if (text.getData().getList() == null) {
                mChildAdapter.loadMoreEnd(false);
                return;
            } else {
                mPage++;
                mChildAdapter.addData(text.getData().getList());
            }
            if (text.getData().getList().size() < 20) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.loadMoreComplete();
            }
        } else {
            // Paging is enabled from the first page's row count; a null list never enables it.
            if (text.getData().getList() != null && text.getData().getList().size() >= 20) {
                setLoadMoreListener();
            }
            // A null or empty first page shows the empty view without advancing mPage; otherwise
            // mPage moves past the page just shown.
            if (text.getData().getList() == null || text.getData().getList().size() == 0) {
                mChildAdapter.setNewData(text.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                mPage++;
                mChildAdapter.setNewData(text.getData().getList());
            }

        }
    }

    @Override
    protected void onChildRefresh() {
        // Refresh resets to page 1 and, unlike load more, shows the view-style progress indicator.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mSearchName,"live", mPage);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE,mSearchName,"live", mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        if (!hasLogin()){
            return;
        }
        // Row data is taken from the adapter at the tapped position. play_url is the RTMP address
        // from the item's play URL object, which must be non-null for getRtmp to be reached.
        SearchModel.DataBean.ListBean listBean = (SearchModel.DataBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(mContext, LivePlayerActivity.class);
        intent.putExtra("play_url",listBean.getPlay_url().getRtmp());
        intent.putExtra("room",listBean.getRoom_id());
        intent.putExtra("view",listBean.getViews());
        intent.putExtra("anchor_id",listBean.getAnchor_uid());
        intent.putExtra("price",listBean.getPrice());
        intent.putExtra("title",listBean.getTitle());
        startActivity(intent);
    }

    /**
     * Returns the saved login flag and opens LoginActivity when it is false, so onItemClick stops
     * without opening the player.
     */
    private boolean hasLogin() {
        boolean login = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        if (!login) {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        return login;
    }
}
