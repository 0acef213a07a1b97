/*
 * Lists live-commission records in a swipe-refresh page. The base fragment asks this class for its
 * layout, presenter, adapter and layout manager, then calls requestAfterInitData for the first
 * load and onChildRefresh on pull-down. Both calls go through LivePercentagePresenter.loadData,
 * and the presenter hands the parsed model back through requestSuccess, which fills the shared
 * mChildAdapter.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.live;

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

public class LivePercentageFragment extends BaseSwipeRefreshFragment<LivePercentagePresenter, GoodsPartnerPercentModel, GoodsPartnerPercentModel.DataBean.ListBean> {


    /**
     * Each response replaces the whole list through setNewData, whether the mode is FIRST or
     * REFRESH, so results are never appended; getData() and its list must be non-null.
     */
    @Override
    public void requestSuccess(GoodsPartnerPercentModel data, BasePresenter.RequestMode mode) {
        mChildAdapter.setNewData(data.getData().getList());
        if (data.getData().getList().size() == 0) {
            // The empty view is attached only when the new list has no entries; a non-empty
            // response leaves any earlier empty view in place.
            mChildAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    protected BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        // The adapter starts with an empty list and is filled only after the first response.
        return new LivePercentageAdapter(R.layout.adapter_percentage_live, new ArrayList<GoodsPartnerPercentModel.DataBean.ListBean>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected LivePercentagePresenter getChildPresenter() {
        return new LivePercentagePresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        // The first load shows the base view's progress indicator and passes "1" as invite_type
        // and "0" as status.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW,"1","0", BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onChildRefresh() {
        // A pull-to-refresh uses the same parameters, but with no progress style because the swipe
        // spinner already shows progress.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE,"1","0", BasePresenter.RequestMode.REFRESH);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_distribution_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
