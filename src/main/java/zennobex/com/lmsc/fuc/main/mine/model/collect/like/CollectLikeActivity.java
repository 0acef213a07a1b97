/*
 * Shows the user's liked items as a swipe-refresh list. The first load, each pull-to-refresh and
 * each load-more ask CollectionLikePresenter for the like list, and requestSuccess fills
 * CollectLikeAdapter from the returned CollectLikeModel. The request mode decides whether results
 * replace the list or are appended. The list size decides whether further loading stays enabled.
 * mPage is reset to 1 on refresh and incremented after results are added.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.like;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 我的收藏-喜欢的
 */

public class CollectLikeActivity extends BaseSwipeRefreshActivity<CollectionLikePresenter, CollectLikeModel, CollectLikeModel.DataBean.ListBean> {


    @Override
    public void requestSuccess(CollectLikeModel model, BasePresenter.RequestMode requestMode) {
        // Load-more results are appended; every other mode, first load or refresh, replaces the
        // adapter contents.
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData() == null) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mPage ++;
                mChildAdapter.addData(model.getData().getList());

                // A page of 20 or fewer items ends paging (20 items gives loadMoreEnd), while 21
                // or more (say 25) marks this load complete so another can follow.
                if (model.getData().getList().size() <= 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }

            }
        } else {
            // A null data block swaps in a new empty list and shows the empty view; returning here
            // skips the size checks below, which would dereference it.
            if (model.getData() == null) {
                mChildAdapter.setNewData(new ArrayList<>());
                mChildAdapter.setEmptyView(mEmptyView);
                return;
            }
            // Paging is only enabled when the first page holds at least 20 items.
            if (model.getData().getList().size() >= 20) {
                setLoadMoreListener();
            }

            if (model.getData().getList().size() == 0) {
                mChildAdapter.setNewData(model.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                mPage++;
                mChildAdapter.setNewData(model.getData().getList());
            }
        }
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_collect_like;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, getString(R.string.collection_like));
    }

    @Override
    protected BaseQuickAdapter<CollectLikeModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new CollectLikeAdapter(R.layout.adapter_collect_like, new ArrayList<>());
    }

    @Override
    protected void requestAfterInitData() {
        // The initial load uses the VIEW progress style, while refresh and load-more below pass
        // NONE; all three send the same 2 and 30 arguments.
        mPresenter.requestLikeList(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, 2, 30);
    }

    @Override
    protected CollectionLikePresenter getChildPresenter() {
        return new CollectionLikePresenter(this);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onChildRefresh() {
        // mPage goes back to 1 because the refresh result replaces the whole list.
        mPage = 1;
        mPresenter.requestLikeList(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.REFRESH, 2, 30);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.requestLikeList(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, 2, 30);
    }
}
