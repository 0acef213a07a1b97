/*
 * Shows a pull-to-refresh list of business partner entries. The first load and every refresh call
 * the presenter in FIRST mode with step 1 and is_profit 1. requestSuccess then replaces the list,
 * shows the empty view, or, in LOADMORE mode, appends the page. mPage advances after each
 * non-empty page. onLoadMore is empty, so this class itself sends no LOADMORE request.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 商业合伙人分销（公会）
 */

public class BusinessDistributionFragment extends BaseSwipeRefreshFragment<BusinessDistributionPresenter, BusinessModel, BusinessModel.DataBean.ListBean> {

    public BusinessDistributionFragment() {
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void requestSuccess(final BusinessModel model, final BasePresenter.RequestMode requestMode) {
        // For a LOADMORE response, null data ends loading. Otherwise the page is appended and
        // mPage advances. A page of 20 or fewer items ends loading: 20 items call loadMoreEnd,
        // while 21 call loadMoreComplete.
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData() == null) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mPage++;
                mChildAdapter.addData(model.getData().getList());
                if (model.getData().getList().size() <= 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // For a first-load response with null data, the existing rows are left alone and only
            // the empty view is set.
            if (model.getData() == null) {
                mChildAdapter.setEmptyView(super.mEmptyView);
            } else {
                // The load-more listener is attached only when the first page has at least 20
                // items. For example, 20 items attach it and 19 do not.
                if (model.getData().getList().size() >= 20) {
                    setLoadMoreListener();
                }
                // An empty list still replaces the old data, so a refresh clears stale rows before
                // the empty view shows. mPage is not advanced in this case.
                if (model.getData().getList().size() == 0) {
                    mChildAdapter.setNewData(model.getData().getList());
                    mChildAdapter.setEmptyView(super.mEmptyView);
                } else {
                    mPage++;
                    mChildAdapter.setNewData(model.getData().getList());
                }
            }
        }
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_business_distribution;
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // Uses the same arguments as onChildRefresh, so pull-to-refresh repeats the initial load
        // exactly.
        mPresenter.requestBusinessDistribution(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, 1, 1);
    }

    @Override
    protected BusinessDistributionPresenter getChildPresenter() {
        return new BusinessDistributionPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<BusinessModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        // Starts with an empty mutable list that setNewData and addData fill later.
        return new BusinessDistributionAdapter(R.layout.item_business_distribution, new ArrayList<BusinessModel.DataBean.ListBean>());    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        mPresenter.requestBusinessDistribution(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, 1, 1);
    }



}
