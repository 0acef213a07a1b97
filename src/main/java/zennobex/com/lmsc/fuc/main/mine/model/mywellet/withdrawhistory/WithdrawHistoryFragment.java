/*
 * Lists the user's withdrawals in pages, with pull-to-refresh, load-more and an optional date
 * range from a time picker. Every request goes through WithdrawHistoryPresenter.history with
 * mPage, mPerPage and the current mStart and mEnd. Results come back in requestSuccess, which
 * either appends a page or replaces the whole list and recomputes mPage. Picking a range stores it
 * and reruns the refresh, so later page requests carry the same range.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.widget.MyTimePickerView;

public class WithdrawHistoryFragment extends BaseSwipeRefreshFragment<WithdrawHistoryPresenter,BaseModel,WithdrawHistory.DataEntity.ListEntity>
        implements MyTimePickerView.OnTimeListener {

    @BindView(R.id.tv_time)
    TextView mTvTime;

    private MyTimePickerView mPvTime;
    /**
     * These are the range bounds from the picker. They stay null until a range is chosen and are
     * sent unchanged with every request.
     */
    private String mStart;
    private String mEnd;

    @Override
    protected int getChildView() {
        return R.layout.fragment_withdraw_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPvTime = new MyTimePickerView(mContext);
        mPvTime.setTimeListener(this);
    }

    @Override
    protected void initListener() {
        mTvTime.setOnClickListener(v -> mPvTime.show());
    }

    @Override
    protected WithdrawHistoryPresenter getChildPresenter() {
        return new WithdrawHistoryPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        // Attaches the empty view and the row dividers before the first request is issued.
        mChildAdapter.setEmptyView(mEmptyView);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.history(BasePresenter.RequestMode.FIRST,mPage,mPerPage,mStart,mEnd);
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        if(baseModel instanceof WithdrawHistory){
            if(mode == BasePresenter.RequestMode.LOADMORE){
                WithdrawHistory withdrawHistory= (WithdrawHistory) baseModel;
                // A missing or empty page ends load-more. A page of fewer than 20 rows is taken as
                // the last one and also ends it. A page of exactly 20 rows keeps load-more open.
                if(withdrawHistory.getData()==null||withdrawHistory.getData().getList()==null||withdrawHistory.getData().getList().size()==0){
                    mChildAdapter.loadMoreEnd(false);
                }else{
                    mChildAdapter.addData(withdrawHistory.getData().getList());
                    if(withdrawHistory.getData().getList().size()<20){
                        mChildAdapter.loadMoreEnd(false);
                    }else{
                        mChildAdapter.loadMoreComplete();
                    }
                }
            }else {
                WithdrawHistory withdrawHistory= (WithdrawHistory) baseModel;
                // When the data is missing, the list is cleared instead of keeping rows from an
                // earlier range.
                if(withdrawHistory.getData()==null||withdrawHistory.getData().getList()==null){
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                // mPage becomes the number of 20-row pages already shown, so the next onLoadMore
                // asks for the page after it. For example, 45 rows gives 45/20+1 = 3, and 40 rows
                // gives 40/20 = 2.
                int size = withdrawHistory.getData().getList().size();
                if(size%20==0){
                    mPage = size/20;
                }else {
                    mPage = (size/20)+1;
                }
                // Load-more is enabled only when the server's count is at least 20; a smaller
                // count leaves the listener as it was.
                if(withdrawHistory.getData().getCount()>=20){
                    setLoadMoreListener();
                }
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(withdrawHistory.getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new WithdrawHistoryAdapter(new ArrayList<WithdrawHistory.DataEntity.ListEntity>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        // Resets to page 1 so the refresh rebuilds the list from the start.
        mPage = 1;
        mPresenter.history(BasePresenter.RequestMode.REFRESH,mPage,mPerPage,mStart,mEnd);
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request, so mPage names the page being fetched.
        mPage++;
        mPresenter.history(BasePresenter.RequestMode.LOADMORE,mPage,mPerPage,mStart,mEnd);
    }

    @Override
    public void onTimeSelectChanged(String start, String end) {
        // Stores the chosen range, shows it as start至end, and refreshes with it.
        mStart = start;
        mEnd = end;
        mTvTime.setText(mStart+"至"+mEnd);
        onChildRefresh();
    }
}
