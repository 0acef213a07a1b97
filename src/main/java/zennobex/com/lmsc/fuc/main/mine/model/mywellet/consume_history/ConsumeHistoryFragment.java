/*
 * Shows the paged consumption history with pull-to-refresh and load-more, built on the base
 * swipe-refresh fragment, which supplies mRecyclerView, mChildAdapter, mEmptyView, mPage and
 * mPerPage. requestAfterInitData decorates the list and issues the FIRST request. onChildRefresh
 * and onLoadMore set mPage and go through ConsumeHistoryPresenter. Every response comes back to
 * requestSuccess. That method first gives the page's label lists to the adapter, then appends rows
 * for LOADMORE or replaces them all for FIRST and REFRESH.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.consume_history;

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
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class ConsumeHistoryFragment extends BaseSwipeRefreshFragment<ConsumeHistoryPresenter, BaseModel, ConsumeHistoryModel.DataBean.ListBean> {
    @Override
    protected int getChildView() {
        return R.layout.fragment_consume_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected ConsumeHistoryPresenter getChildPresenter() {
        return new ConsumeHistoryPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        // 15 dp is converted to pixels for the current screen density before it is given to the
        // decoration.
        int padding = DisplayUtil.dip2px(mContext, 15);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(padding, 0, 0, 0));
        // The empty view is set before the first request, so an empty first result shows it.
        mChildAdapter.setEmptyView(mEmptyView);
        // FIRST makes the presenter use the VIEW progress style.
        mPresenter.getConsume(BasePresenter.RequestMode.FIRST, mPage, mPerPage);
    }

    @Override
    protected BaseQuickAdapter<ConsumeHistoryModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new ConsumeHistoryAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh always restarts at page 1, so the next load-more asks for page 2.
        mPage = 1;
        mPresenter.getConsume(BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // The page is incremented before the request, so mPage already names the page being
        // fetched.
        mPage++;
        mPresenter.getConsume(BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }

    @Override
    public void requestSuccess(BaseModel object, BasePresenter.RequestMode mode) {
        if (object instanceof ConsumeHistoryModel) {
            ((ConsumeHistoryAdapter) mChildAdapter).setType(((ConsumeHistoryModel)object).getData());
            if (mode == BasePresenter.RequestMode.LOADMORE) {
                if (((ConsumeHistoryModel) object).getData() != null
                        && ((ConsumeHistoryModel) object).getData().getList() != null
                        && ((ConsumeHistoryModel) object).getData().getList().size() != 0) {
                    mChildAdapter.addData(((ConsumeHistoryModel) object).getData().getList());
                    // 20 is the page size assumed here. A shorter page is treated as the last one:
                    // for example, 13 appended rows call loadMoreEnd, while exactly 20 leave
                    // load-more open.
                    if (((ConsumeHistoryModel) object).getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                } else {
                    // A missing or empty page also ends load-more.
                    mChildAdapter.loadMoreEnd(false);
                }
            } else {
                // With no data or no list, the rows are cleared and the method returns before
                // load-more is considered.
                if (((ConsumeHistoryModel) object).getData() == null
                        || ((ConsumeHistoryModel) object).getData().getList() == null) {
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                // mPage is set from the row count by rounding up to pages of 20. For example, 45
                // rows give 45/20 = 2, plus 1 = page 3. 40 rows give page 2, and 0 rows give page
                // 0.
                int totalPage = ((ConsumeHistoryModel) object).getData().getList().size();
                if (totalPage % 20 == 0) {
                    mPage = totalPage / 20;
                } else {
                    mPage = (totalPage / 20) + 1;
                }
                // Load-more is enabled only when the reported count reaches 20. A history with
                // fewer records gets no load-more listener from here.
                if (((ConsumeHistoryModel) object).getData().getCount() >= 20)
                    setLoadMoreListener();
                // The adapter's own list is cleared and refilled in place, then
                // notifyDataSetChanged redraws every row.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(((ConsumeHistoryModel) object).getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }

        }
    }
}
