/*
 * Shows the album tab of a keyword search as a paged, swipe-to-refresh list. The keyword comes
 * from the "searchName" argument, and every request goes through SearchPresenter with type "album"
 * and the current mPage. Results return in requestSuccess, which replaces the list on a first load
 * or refresh and appends to it on load more. mPage advances only after a successful response that
 * has items, so after a refresh to page 1 and one such response it holds 2. Tapping a row requires
 * login and opens the album's detail screen.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 专辑 fragment
 */


public class SearchAlbumFragment extends BaseSwipeRefreshFragment<SearchPresenter,SearchModel,SearchModel.DataBean.ListBean> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.count)
    TextView mResCount;

    private String mSearchName;

    @Override
    protected int getChildView() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Throws NullPointerException if the fragment was created without arguments; a missing key
        // leaves mSearchName null.
        mSearchName = getArguments().getString("searchName");
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        initRequest();  //初始化请求数据
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        mPresenter.loadData( BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mSearchName,"album", mPage);
    }

    @Override
    public void requestSuccess(SearchModel searchModel, BasePresenter.RequestMode mode) {

        mResCount.setText("共"+searchModel.getData().getCount()+"个搜索结果");//总搜索结果

        // In load-more mode, pages hold up to 20 items and a short page ends paging. With 45
        // results, the first load shows 20, the next page returns 20 and calls loadMoreComplete,
        // and the third returns 5 and calls loadMoreEnd.
        if (mode == BasePresenter.RequestMode.LOADMORE) {

            if (searchModel.getData().getList() == null) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mPage++ ;
                mChildAdapter.addData(searchModel.getData().getList());//adapter添加数据
                if (searchModel.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // On a first load or refresh, paging is switched on only when the total reaches one
            // full page of 20.
            if (searchModel.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            // Zero results still pass the list to the adapter before the empty view is set, and
            // mPage stays unchanged.
            if(searchModel.getData().getCount() == 0){//空视图
                mChildAdapter.setNewData(searchModel.getData().getList());//adapter设置数据
                mChildAdapter.setEmptyView(mEmptyView);
            }else {
                mPage++ ;
                mChildAdapter.setNewData(searchModel.getData().getList());//adapter设置数据
            }
        }
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new SearchAlbumAdapter(R.layout.adapter_kno_media,null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected SearchPresenter getChildPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onChildRefresh() {
        // Resets to the first page so that the FIRST-mode response replaces the list rather than
        // appending to it.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSearchName, "album", mPage);
    }

    @Override
    protected void onLoadMore() {
        // ProgressStyle.NONE and LOADMORE mode make requestSuccess append this page instead of
        // replacing the list.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mSearchName, "album", mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder baseViewHolder, int i) {
        if (hasLogin()) {
            SearchModel.DataBean.ListBean listBean = (SearchModel.DataBean.ListBean) adapter.getData().get(i);
            //点击item,跳转“知识产品介绍”
            Intent intent = new Intent(mContext, SpecialDetailsActivity.class);
            intent.putExtra("seller_uid", listBean.getId());

            startActivity(intent);
        }
    }

    /**
     * Returns the stored login flag. When the flag is false, it first opens LoginActivity, so
     * callers only need to abort.
     */
    private boolean hasLogin(){
        boolean has = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        if (!has) {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        return has;
    }
}
