/*
 * Lists knowledge percentage records with pull-to-refresh and a total amount, reusing the goods
 * record model. The base fragment supplies the adapter, layout manager and presenter through the
 * get methods. Loads go through the presenter with type "2" and scene "0", which differs from the
 * goods tab only in scene, and each result returns via requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.knowledge;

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

public class KnowledgePartnerPercentageFragment extends BaseSwipeRefreshFragment<KnowledgePartnerPercentagePresenter, GoodsPartnerPercentModel, GoodsPartnerPercentModel.DataBean.ListBean> {
    @BindView(R.id.total)
    TextView mTotal;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void requestSuccess(GoodsPartnerPercentModel model, BasePresenter.RequestMode mMode) {
        // The list is replaced wholesale on every response; an empty result also installs the
        // empty view.
        mChildAdapter.setNewData(model.getData().getList());
        if (model.getData().getList().size() == 0) {
            mChildAdapter.setEmptyView(mEmptyView);
        }
        // A missing total leaves the earlier total text on screen.
        if (model.getData().getTotal() != null) {
            mTotal.setText(model.getData().getTotal().getAmount());
        }
    }

    @Override
    protected BaseQuickAdapter<GoodsPartnerPercentModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new KnowledgePartnerPercentageAdapter(R.layout.adapter_partner_percentage_knowledge, new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected KnowledgePartnerPercentagePresenter getChildPresenter() {
        return new KnowledgePartnerPercentagePresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        // The initial load uses the VIEW progress style and FIRST mode; unlike the goods tab, it
        // calls loadData here directly.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, "2", "0", BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onChildRefresh() {
        // A refresh repeats the same type and scene without a progress view, in REFRESH mode.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, "2", "0", BasePresenter.RequestMode.REFRESH);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_distribution_common;
    }
}
