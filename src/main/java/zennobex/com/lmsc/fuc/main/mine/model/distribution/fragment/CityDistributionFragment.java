/*
 * Shows a pull-to-refresh list of city partner entries. Both the first load and a refresh call
 * CityDistributionPresenter in FIRST mode with step 0 and is_profit 1. requestSuccess fills or
 * appends the adapter, shows the empty view when nothing comes back, and advances mPage after each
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
 * 城市合伙人分销
 */

public class CityDistributionFragment extends BaseSwipeRefreshFragment<CityDistributionPresenter, BusinessModel, BusinessModel.DataBean.ListBean> {
    public CityDistributionFragment() {
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void requestSuccess(final BusinessModel model, final BasePresenter.RequestMode requestMode) {
        // For a LOADMORE response, null data ends loading. Otherwise the page is appended and
        // mPage advances. Any page of 20 or fewer items ends loading, so only 21 or more call
        // loadMoreComplete.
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
            // For a first-load response with null data, the existing rows stay and only the empty
            // view is set.
            if (model.getData() == null) {
                mChildAdapter.setEmptyView(super.mEmptyView);
            } else {
                // Load-more is enabled only when the first page holds at least 20 items. For
                // example, 25 items enable it and 5 do not.
                if (model.getData().getList().size() >= 20) {
                    setLoadMoreListener();
                }
                // An empty list still replaces the old data, so earlier rows vanish before the
                // empty view shows. mPage stays the same.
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
        return R.layout.fragment_city_distribution;
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // Uses the same arguments as onChildRefresh, so a refresh reloads exactly what the first
        // load showed.
        mPresenter.requestCityDistribution(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, 0, 1);
    }

    @Override
    protected CityDistributionPresenter getChildPresenter() {
        return new CityDistributionPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<BusinessModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new CityDistributionAdapter(R.layout.item_city_distribution, new ArrayList<BusinessModel.DataBean.ListBean>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        mPresenter.requestCityDistribution(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, 0, 1);
    }


}
