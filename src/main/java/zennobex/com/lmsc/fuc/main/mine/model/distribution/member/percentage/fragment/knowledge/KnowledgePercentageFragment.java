/*
 * Lists knowledge percentage records in a swipe-to-refresh list and shows their total above it. It
 * mirrors the goods fragment, but uses its own row layout and adapter and sends level_type "0".
 * The presenter is built with this fragment as its view, so responses land in requestSuccess. The
 * first load shows a progress view and refresh shows none, and every response replaces the rows.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.knowledge;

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

public class KnowledgePercentageFragment extends BaseSwipeRefreshFragment<KnowledgePercentagePresenter, GoodsPartnerPercentModel, GoodsPartnerPercentModel.DataBean.ListBean> {

    @BindView(R.id.total)
    TextView mTotal;


    @Override
    protected KnowledgePercentagePresenter getChildPresenter() {
        return new KnowledgePercentagePresenter(this);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new KnowledgePercentageAdapter(R.layout.adapter_percentage_knowledge, new ArrayList<>());
    }

    @Override
    protected void onChildRefresh() {
        // Sends the same "1" and "0" as the first load, so pulling to refresh asks for the same
        // data set.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, "1", "0", BasePresenter.RequestMode.REFRESH);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void requestAfterInitData() {
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, "1", "0", BasePresenter.RequestMode.FIRST);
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

        // The list is replaced rather than appended in both FIRST and REFRESH mode. A zero-length
        // list clears the rows and the empty view takes their place.
        mChildAdapter.setNewData(model.getData().getList());
        if (model.getData().getList().size() == 0)
            mChildAdapter.setEmptyView(mEmptyView);
        // A missing total object leaves the total text as it was.
        if (model.getData().getTotal() != null) {
            mTotal.setText(model.getData().getTotal().getAmount());
        }
    }

}
