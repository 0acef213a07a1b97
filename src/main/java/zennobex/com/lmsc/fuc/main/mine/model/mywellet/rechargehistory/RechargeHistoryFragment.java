/*
 * Shows the paged recharge history in a pull-to-refresh list. The first request runs only after
 * the adapter gets its empty view, a refresh resets to page 1, and load-more raises mPage before
 * asking the presenter; every result comes back through requestSuccess, which appends on load-more
 * and replaces the list otherwise. Pages are taken to hold 20 items, so a shorter page ends
 * load-more, and a full reload works the page counter out again from the item count.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class RechargeHistoryFragment extends BaseSwipeRefreshFragment<RechargeHistoryPresenter, ChargeHistory,
        ChargeHistory.DataEntity.ListEntity> {


    @Override
    protected RechargeHistoryPresenter getChildPresenter() {
        return new RechargeHistoryPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 15 dp is converted to pixels for the screen density and used as the first spacing value
        // of the decoration, with the other three at 0.
        int dividerSize = DisplayUtil.dip2px(mContext, 15);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(dividerSize, 0, 0, 0));
    }

    @Override
    public void requestSuccess(ChargeHistory model, BasePresenter.RequestMode requestMode) {
        // Load-more results are appended; an empty or missing list ends paging, and a page under
        // 20 items counts as the last one, e.g. 7 items are appended and then loadMoreEnd is
        // called.
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData() == null || model.getData().getList() == null || model.getData().getList().size() ==
                    0) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.addData(model.getData().getList());
                if (model.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // First load and refresh replace the list; missing data clears it so rows from an
            // earlier load do not stay on screen.
            if (model.getData() == null || model.getData().getList() == null) {
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            // mPage becomes the number of 20-item pages now shown, rounded up: 20 items gives 1,
            // 35 gives 2, 0 gives 0.
            int temp = model.getData().getList().size();
            if (temp % 20 == 0) {
                mPage = temp / 20;
            } else {
                mPage = temp / 20 + 1;
            }
            // Load-more is enabled here only when the reported count is at least 20.
            if (model.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(model.getData().getList());
            mChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void requestAfterInitData() {
        mChildAdapter.setEmptyView(mEmptyView);
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.history(BasePresenter.RequestMode.FIRST, mPage, mPerPage);
    }

    @Override
    protected BaseQuickAdapter<ChargeHistory.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new RechargeHistoryAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        mPresenter.history(BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage goes up before the request, so it always names the page being fetched.
        mPage += 1;
        mPresenter.history(BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_recharge_history;
    }
}
