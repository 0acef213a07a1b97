/*
 * Lists goods percentage records with pull-to-refresh and a total amount above them. The base
 * fragment takes the adapter, layout manager and presenter from the get methods. Requests go
 * through the presenter with type "2" and scene "2", and results come back through requestSuccess,
 * which refills the list and the total.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class GoodsPartnerPercentageFragment extends BaseSwipeRefreshFragment<GoodsPartnerPercentagePresenter, GoodsPartnerPercentModel, GoodsPartnerPercentModel.DataBean.ListBean> {
    @BindView(R.id.total)
    TextView mTotal;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void requestSuccess(GoodsPartnerPercentModel model, BasePresenter.RequestMode mMode) {
        // Each response replaces the whole list, on first load and on refresh alike; an empty list
        // also sets the empty view.
        mChildAdapter.setNewData(model.getData().getList());
        if (model.getData().getList().size() == 0) {
            mChildAdapter.setEmptyView(mEmptyView);
        }
        // When there is no total object, the previous total text stays as it was.
        if (model.getData().getTotal() != null) {
            mTotal.setText(model.getData().getTotal().getAmount());
        }
    }

    @Override
    protected BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new GoodsPartnerPercentageAdapter(R.layout.adapter_partner_percentage_goods, new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected GoodsPartnerPercentagePresenter getChildPresenter() {
        return new GoodsPartnerPercentagePresenter(this);
    }

    @Override
    protected void initRequest() {
        // The first load uses the VIEW progress style and FIRST mode, while the refresh below uses
        // no progress and REFRESH mode with the same arguments.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, "2", "2", BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void requestAfterInitData() {
        // The initial load runs through initRequest once initial data is set up.
        initRequest();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onChildRefresh() {
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, "2", "2", BasePresenter.RequestMode.REFRESH);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_distribution_common;
    }
}
