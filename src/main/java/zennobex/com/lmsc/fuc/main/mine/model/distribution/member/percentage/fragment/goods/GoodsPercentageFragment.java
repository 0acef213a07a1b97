/*
 * Lists goods percentage records in a swipe-to-refresh list and shows their total above it. The
 * fragment builds its presenter with itself as the view, so results from the presenter come back
 * through requestSuccess. The first load shows a progress view and later pulls refresh without
 * one. Both calls send the same type and level_type arguments, and each response replaces the
 * adapter's rows.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods.GoodsPartnerPercentModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class GoodsPercentageFragment extends BaseSwipeRefreshFragment<GoodsPercentagePresenter, GoodsPartnerPercentModel, GoodsPartnerPercentModel.DataBean.ListBean> {


    @BindView(R.id.total)
    TextView mTotal;


    @Override
    protected GoodsPercentagePresenter getChildPresenter() {
        return new GoodsPercentagePresenter(this);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new GoodsPercentageAdapter(R.layout.adapter_percentage_goods, new ArrayList<>());
    }

    @Override
    protected void onChildRefresh() {
        // Sends the same "1" and "2" as the first load, so a refresh asks for the same data set.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, "1", "2", BasePresenter.RequestMode.REFRESH);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void requestAfterInitData() {
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, "1", "2", BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_distribution_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @Override
    public void requestSuccess(GoodsPartnerPercentModel model, BasePresenter.RequestMode requestMode) {
        // The whole list is replaced in both FIRST and REFRESH mode. When the list comes back
        // empty the rows are cleared and the empty view is shown instead.
        mChildAdapter.setNewData(model.getData().getList());
        if (model.getData().getList().size() == 0)
            mChildAdapter.setEmptyView(mEmptyView);
        // With no total object, the text keeps whatever value it had before.
        if (model.getData().getTotal() != null) {
            mTotal.setText(model.getData().getTotal().getAmount());
        }
    }
}
