/*
 * Lists anchors matching a search term, with pull-to-refresh and page-by-page loading through
 * SearchPresenter. The term comes from the fragment arguments in initView. initRequest,
 * onChildRefresh and onLoadMore pass it with the type "anchor" and the current mPage.
 * requestSuccess either replaces the list (first request) or appends to it (load more), and
 * advances mPage after each page that arrived. Tapping a row opens the lecturer page for that
 * anchor, but only once the user has logged in.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class SearchFollowFragment extends BaseSwipeRefreshFragment<SearchPresenter, SearchModel, SearchModel.DataBean.ListBean>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Search term read from the "searchName" argument; it stays null until initView runs, so every
     * request depends on initView having run first.
     */
    private String mSearchName;
    @BindView(R.id.count)
    TextView mCount;

    @Override
    protected int getChildView() {
        return R.layout.fragment_search;
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }


    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // The first load shows the view-style progress indicator and asks for whatever page mPage
        // holds at that point.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSearchName, "anchor", mPage);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new SearchFollowAdapter(R.layout.adapter_follow, null);
    }

    @Override
    protected SearchPresenter getChildPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        int dp2px = DisplayUtil.dip2px(mContext, 10);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(dp2px, 0, 0, 0));
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // carrying "searchName".
        mSearchName = getArguments().getString("searchName");
    }


    @Override
    protected void initListener() {
        mChildAdapter.setOnItemChildClickListener(this);
        mChildAdapter.setOnItemClickListener(this);
    }

    @Override
    public void requestSuccess(SearchModel text, BasePresenter.RequestMode requestMode) {
        // The header shows the total count reported by the server, not the number of rows loaded
        // so far.
        mCount.setText("共" + text.getData().getCount() + "个搜索结果");
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            // A null list on load more ends paging without advancing mPage.
            if (text.getData().getList() == null) {
                mChildAdapter.loadMoreEnd(false);
                return;
            } else {
                mPage++;
                mChildAdapter.addData(text.getData().getList());
            }
            // Fewer than 20 items ends paging here; a full page of 20 keeps it open.
            if (text.getData().getList().size() < 20) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.loadMoreComplete();
            }
        } else {
            // Paging is enabled from the server's total count, not the rows returned. With count
            // 35 the listener is set and page 2 can be requested; with count 12 it never is.
            if (text.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            // A zero count shows the empty view. Otherwise mPage advances so the next load more
            // asks for the following page: a refresh sets 1 and a successful first page moves it
            // to 2.
            if (text.getData().getCount() == 0) {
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
        // Refresh restarts from page 1 and requests it without a progress view.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.FIRST, mSearchName, "anchor", mPage);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mSearchName, "anchor", mPage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        if (!hasLogin()) {
            return;
        }
        // The row's id is passed to LecturerInfoActivity as "seller_uid".
        SearchModel.DataBean.ListBean listBean = (SearchModel.DataBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(mContext, LecturerInfoActivity.class);
        intent.putExtra("seller_uid", listBean.getId());
        startActivity(intent);
    }

    /**
     * Returns the stored login flag; when it is false it also opens LoginActivity, so callers only
     * need to return.
     */
    private boolean hasLogin() {
        boolean login = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        if (!login) {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        return login;
    }
}
