/*
 * Shows the live-stream tab of partner commission records as a swipe-to-refresh list. The base
 * fragment takes its layout, layout manager, adapter and presenter from the getChild* methods.
 * requestAfterInitData starts the first load with a progress view, and each pull-to-refresh
 * repeats the same query without one. Results come back through requestSuccess, which swaps in the
 * whole list each time, so no page position is kept.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods.GoodsPartnerPercentModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 直播
 */
public class LivePartnerPercentageFragment extends BaseSwipeRefreshFragment<LivePartnerPercentagePresenter, GoodsPartnerPercentModel, GoodsPartnerPercentModel.DataBean.ListBean> {

    @Override
    public void requestSuccess(GoodsPartnerPercentModel model, BasePresenter.RequestMode requestMode) {
        // Replaces the rows outright instead of appending, in line with the single unpaged query
        // that both loads send.
        mChildAdapter.setNewData(model.getData().getList());
        // An empty result also attaches the shared empty view, so that view fills the list area.
        if (0 == model.getData().getList().size()) {
            mChildAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    protected void onChildRefresh() {
        // Sends the same type and range as the first load, but in REFRESH mode and with no
        // progress style.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, "2", "1", BasePresenter.RequestMode.REFRESH);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        // Starts with an empty mutable list that requestSuccess fills later.
        return new LivePartnerPercentageAdapter(R.layout.adapter_partner_percentage_live,
                new ArrayList<GoodsPartnerPercentModel.DataBean.ListBean>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_distribution_common;
    }

    @Override
    protected LivePartnerPercentagePresenter getChildPresenter() {
        return new LivePartnerPercentagePresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, "2", "1", BasePresenter.RequestMode.FIRST);
    }
}
