/*
 * Shows paged gold withdrawal history with refresh and load-more on the base swipe-refresh
 * fragment. requestAfterInitData sets the empty view and a 1-argument spacing decoration, then
 * issues the FIRST request. onChildRefresh and onLoadMore adjust mPage and call
 * GoldWithdrawHistoryPresenter. Responses arrive in requestSuccess, which appends a LOADMORE page
 * or replaces every row for FIRST and REFRESH.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.gold_withdraw_history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class GoldWithdrawHistoryFragment extends BaseSwipeRefreshFragment<GoldWithdrawHistoryPresenter, BaseModel, GoldWithdrawHistory.DataEntity.ListEntity> {
    @Override
    protected GoldWithdrawHistoryPresenter getChildPresenter() {
        return new GoldWithdrawHistoryPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        // The empty view is set before the first request, so an empty first result shows it.
        mChildAdapter.setEmptyView(mEmptyView);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // FIRST makes the presenter use the VIEW progress style. Later requests use none.
        mPresenter.getHistory(BasePresenter.RequestMode.FIRST, mPage, mPerPage);
    }

    @Override
    public void requestSuccess(BaseModel object, BasePresenter.RequestMode mode) {
        if (object instanceof GoldWithdrawHistory) {
            if (mode == BasePresenter.RequestMode.LOADMORE) {
                if (((GoldWithdrawHistory) object).getData() != null
                        && ((GoldWithdrawHistory) object).getData().getList() != null
                        && ((GoldWithdrawHistory) object).getData().getList().size() != 0) {
                    mChildAdapter.addData(((GoldWithdrawHistory) object).getData().getList());
                    // 20 is the page size assumed here. A page with fewer rows ends load-more,
                    // while a full page of 20 calls loadMoreComplete so another page can be
                    // requested.
                    if (((GoldWithdrawHistory) object).getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                } else {
                    // A missing or empty page also ends load-more.
                    mChildAdapter.loadMoreEnd(false);
                }
            } else {
                // With no data or no list, every row is cleared and the method returns before
                // load-more is considered.
                if (((GoldWithdrawHistory) object).getData() == null
                        || ((GoldWithdrawHistory) object).getData().getList() == null) {
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                // mPage is set from the row count by rounding up to pages of 20. For example, 21
                // rows give 21/20 = 1, plus 1 = page 2. 20 rows give page 1, and 0 rows give page
                // 0.
                int totalPage = ((GoldWithdrawHistory) object).getData().getList().size();
                if (totalPage % 20 == 0) {
                    mPage = totalPage / 20;
                } else {
                    mPage = (totalPage / 20) + 1;
                }
                // Load-more is attached only when the reported count is at least 20.
                if (((GoldWithdrawHistory) object).getData().getCount() >= 20)
                    setLoadMoreListener();
                // The adapter's list is cleared and refilled in place, then notifyDataSetChanged
                // redraws it.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(((GoldWithdrawHistory) object).getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @Override
    protected BaseQuickAdapter<GoldWithdrawHistory.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new GoldWithdrawHistoryAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh always restarts at page 1.
        mPage = 1;
        mPresenter.getHistory(BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // The page is incremented before the request, so mPage already names the page being
        // fetched.
        mPage++;
        mPresenter.getHistory(BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_gold_withdraw_history;
    }
}
