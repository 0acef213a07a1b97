/*
 * Lists goods income records in pages, with pull-to-refresh, load-more and a date-range filter.
 * initRequest, onChildRefresh and onLoadMore each ask the presenter for INCOME_GOODS with the
 * current page, page size and date range. Each result comes back to setNewData with the request
 * mode, which decides whether rows are replaced or appended. Picking a range in the time picker
 * stores it and refreshes, so later pages use that range.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.baseui.SingleSwipeRefreshFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeResult;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.widget.MyTimePickerView;

public class GoodsIncomeFragment extends SingleSwipeRefreshFragment<GoodsIncomePresenter,IncomeResult
       ,IncomeResult.DataEntity.ListEntity> implements MyTimePickerView.OnTimeListener {

    @BindView(R.id.tv_time)
    TextView mTvTime;

    private MyTimePickerView mPvTime;
    //流水开始时间
    private String mStartDate = "";
    //流水结束时间
    private String mEndDate = "";


    @Override
    protected GoodsIncomePresenter getChildPresenter() {
        return new GoodsIncomePresenter(this);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new GoodsIncomeAdapter(new ArrayList<>());
    }

    @Override
    protected void initRequest() {
        // FIRST mode makes the presenter show its view-style progress.
        mPresenter.income(IncomeFragment.INCOME_GOODS,BasePresenter.RequestMode.FIRST,mPage,mPerPage,mStartDate,mEndDate);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts at page 1, and setNewData then sets mPage again from the row count.
        mPage = 1;
        mPresenter.income(IncomeFragment.INCOME_GOODS,BasePresenter.RequestMode.REFRESH,mPage,mPerPage,mStartDate,mEndDate);
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request, so the request names the next page.
        mPage++;
        mPresenter.income(IncomeFragment.INCOME_GOODS,BasePresenter.RequestMode.LOADMORE,mPage,mPerPage,mStartDate,mEndDate);
    }

    @Override
    protected void setNewData(IncomeResult incomeResult,BasePresenter.RequestMode requestMode) {
        // Load-more results are appended. An empty page, or one with fewer than 20 rows, marks the
        // list as fully loaded.
        if (requestMode==BasePresenter.RequestMode.LOADMORE){
            if (incomeResult.getData()==null||incomeResult.getData().getList()==null||incomeResult.getData().getList().size()==0) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.addData(incomeResult.getData().getList());
                if (incomeResult.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        }else {
            // On first load or refresh, mPage is derived from the row count so the next load-more
            // asks for the following page. For example, 20 rows give page 1 and 25 rows give page
            // 2. An empty list gives page 0, so the next load-more asks for page 1 again. A null
            // data or list just clears the rows.
            if (incomeResult.getData()==null||incomeResult.getData().getList()==null) {
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            int total = incomeResult.getData().getList().size();
            if (total%20==0){
                mPage = total/20;
            }else {
                mPage = total/20 + 1;
            }

            // Load-more is enabled only when the reported count is at least 20.
            if (incomeResult.getData().getCount()>=20) {
                setLoadMoreListener();
            }
            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(incomeResult.getData().getList());
            mChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The picker reports the chosen range back through onTimeSelectChanged.
        mPvTime = new MyTimePickerView(mContext);
        mPvTime.setTimeListener(this);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setOnClickListener(v -> mPvTime.show());
    }

    //筛选流水
    @Override
    public void onTimeSelectChanged(String startTime,String endTime) {
        // The stored range is reused by every later request, load-more pages included, until a new
        // range is picked.
        mStartDate = startTime;
        mEndDate = endTime;
        mTvTime.setText(mStartDate+"至"+mEndDate);
        onChildRefresh();
    }



}
