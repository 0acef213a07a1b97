/*
 * Lists KNO-type income in pages, filtered by a date range the user picks. The picker's callback
 * stores the range, shows it in the header and triggers a refresh. initRequest, onChildRefresh and
 * onLoadMore all call KnoIncomePresenter.income with the current page and dates. Its results come
 * back to setNewData tagged with the request mode: load-more pages are appended, while the first
 * load and refreshes replace the list.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.kno;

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
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.widget.MyTimePickerView;

public class KnoIncomeFragment extends SingleSwipeRefreshFragment<KnoIncomePresenter, IncomeResult, IncomeResult.DataEntity.ListEntity> implements MyTimePickerView.OnTimeListener {
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Created in initView, which must run before any tap on the time label opens it.
     */
    private MyTimePickerView mPvTime;
    /**
     * Empty until a range is picked. Every request passes these dates through unchanged.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mPvTime = new MyTimePickerView(mContext);
        mPvTime.setTimeListener(this);
        mTvTime.setVisibility(View.VISIBLE);
        // Tapping the now-visible time label opens the range picker.
        mTvTime.setOnClickListener(v -> mPvTime.show());
    }

    @Override
    protected void initRequest() {
        mPresenter.income(IncomeFragment.INCOME_KNO, BasePresenter.RequestMode.FIRST, mPage, mPerPage, mStartDate, mEndDate);
    }

    @Override
    protected KnoIncomePresenter getChildPresenter() {
        return new KnoIncomePresenter(this);
    }

    @Override
    protected void setNewData(IncomeResult result, BasePresenter.RequestMode requestMode) {
        // A load-more page that is null or empty ends paging.
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            if (result.getData() == null || result.getData().getList() == null || result.getData().getList().size() == 0) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.addData(result.getData().getList());
                // A page with fewer than 20 rows is treated as the last one. A full page leaves
                // load-more open.
                if (result.getData().getList().size() < 20){
                    mChildAdapter.loadMoreEnd(false);
                }else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // As in the load-more branch, a null data or list is handled; here it clears the rows.
            if (result.getData() == null || result.getData().getList() == null) {
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            // Derives the page counter from the rows received, rounding up to whole pages of 20.
            // For example, 45 rows gives 45/20 = 2 plus 1 for the remainder, so page 3; 40 rows
            // gives exactly page 2.
            int count = result.getData().getList().size();
            if (count % 20 == 0) {
                mPage = count / 20;
            } else {
                mPage = count / 20 + 1;
            }
            // Uses the response's own count rather than the list size. Load-more is only enabled
            // once that count reaches 20.
            if (result.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            // Replaces the backing list in place, then redraws everything.
            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(result.getData().getList());
            mChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BaseQuickAdapter<IncomeResult.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new KnoIncomeAdapter(new ArrayList<>());
    }

    @Override
    protected void onChildRefresh() {
        // Refresh always restarts at page 1, keeping the current date range.
        mPage = 1;
        mPresenter.income(IncomeFragment.INCOME_KNO, BasePresenter.RequestMode.REFRESH, mPage, mPerPage, mStartDate, mEndDate);
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the call, so the request asks for the page after the last
        // one shown.
        mPage++;
        mPresenter.income(IncomeFragment.INCOME_KNO, BasePresenter.RequestMode.LOADMORE, mPage, mPerPage, mStartDate, mEndDate);
    }

    @Override
    public void onTimeSelectChanged(String startTime, String endTime) {
        mStartDate = startTime;
        mEndDate = endTime;
        // Shows the range as start and end joined by "至".
        mTvTime.setText(mStartDate + "至" + mEndDate);
        // Reloads from page 1 so the list matches the new range.
        onChildRefresh();
    }
}
