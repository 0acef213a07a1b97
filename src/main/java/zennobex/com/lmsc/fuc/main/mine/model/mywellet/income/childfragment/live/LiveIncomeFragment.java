/*
 * Lists live-income entries in pages of 20 with no date filter. LiveIncomePresenter.income is
 * called for the first load, refresh and load-more. Results arrive in requestSuccess, which
 * appends load-more pages and replaces the list otherwise. The empty view is attached before the
 * first request is sent.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeResult;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class LiveIncomeFragment extends BaseSwipeRefreshFragment<LiveIncomePresenter, IncomeResult, IncomeResult.DataEntity.ListEntity> {
    /**
     * Nothing to set up here; the layout comes from getChildView.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_live_income;
    }

    @Override
    protected void requestAfterInitData() {
        mChildAdapter.setEmptyView(mEmptyView);
        // Lets the empty view appear alongside any header.
        mChildAdapter.setHeaderAndEmpty(true);
        // Sent only after the empty view is in place.
        initRequest();
    }

    @Override
    protected void initRequest() {
        // This request carries no date range; the presenter sends empty strings for it.
        mPresenter.income(IncomeFragment.INCOME_LIVE, BasePresenter.RequestMode.FIRST, mPage, mPerPage);
    }

    @Override
    protected LiveIncomePresenter getChildPresenter() {
        return new LiveIncomePresenter(this);
    }

    @Override
    public void requestSuccess(IncomeResult result, BasePresenter.RequestMode requestMode) {
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            // A null or empty load-more page ends paging.
            if (result.getData() == null || result.getData().getList() == null || result.getData().getList().size() == 0) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.addData(result.getData().getList());
                // A page shorter than 20 rows ends paging.
                if (result.getData().getList().size() < 20){
                    mChildAdapter.loadMoreEnd(false);
                }else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            if (result.getData() == null || result.getData().getList() == null) {
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            // Resets the page counter from the rows received, rounding up: 21 rows gives page 2,
            // and 20 rows gives page 1.
            int count = result.getData().getList().size();
            if (count % 20 == 0) {
                mPage = count / 20;
            } else {
                mPage = count / 20 + 1;
            }
            // Load-more is switched on only when the response count is 20 or more.
            if (result.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            // Replaces the rows in place and redraws the whole list.
            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(result.getData().getList());
            mChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BaseQuickAdapter<IncomeResult.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new LiveIncomeAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void onChildRefresh() {
        // Refresh always restarts from page 1.
        mPage = 1;
        mPresenter.income(IncomeFragment.INCOME_LIVE, BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // Advances first, so the request fetches the page after the last one shown.
        mPage++;
        mPresenter.income(IncomeFragment.INCOME_LIVE, BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }
}
