/*
 * Lists integration records under the "income" filter in a paged swipe-refresh list. The base
 * fragment calls initRequest for the first load, onChildRefresh for a pull to refresh and
 * onLoadMore at the list end. Each asks MyIntegrationPresenter for a page with the matching
 * request mode, and the result comes back to setNewData. There, load-more pages are appended,
 * while first and refresh results replace the list and reset mPage from its size.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.childfragment.income_integration;

import java.util.ArrayList;

import zennobex.com.lmsc.fuc.main.mine.baseui.SingleSwipeRefreshFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.IntegrationModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.MyIntegrationAdapter;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.MyIntegrationPresenter;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 类的描述：积分业务相关
 */
public class IncomeIntegrationFragment extends SingleSwipeRefreshFragment<MyIntegrationPresenter,IntegrationModel, IntegrationModel.DataEntity.ListEntity> {

    @Override
    protected BaseQuickAdapter<IntegrationModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new MyIntegrationAdapter(new ArrayList<>());
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts at page 1 before asking, so the page counter begins again from the top.
        mPage = 1;
        mPresenter.getIntegration("income",BasePresenter.RequestMode.REFRESH,mPage,mPerPage);
    }

    @Override
    protected void onLoadMore() {
        mPage++;
        mPresenter.getIntegration("income",BasePresenter.RequestMode.LOADMORE,mPage,mPerPage);
    }

    @Override
    protected MyIntegrationPresenter getChildPresenter() {
        return new MyIntegrationPresenter(this);
    }

    @Override
    protected void setNewData(IntegrationModel integrationModel, BasePresenter.RequestMode mode) {
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            if (integrationModel.getData() == null || integrationModel.getData().getList() == null || integrationModel.getData().getList().size() == 0) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.addData(integrationModel.getData().getList());
                // A page shorter than 20 items, say 7, is still appended but marks the end of
                // paging; only a full page lets loading continue.
                if (integrationModel.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // Here the list is emptied on missing data, but mPage is left unchanged.
            if (integrationModel.getData() == null || integrationModel.getData().getList() == null) {
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            //设置第几页
            int n = integrationModel.getData().getList().size();
            if (n % 20 == 0) {
                mPage = n / 20;
            } else {
                mPage = n / 20 + 1;
            }

            // Load-more is enabled only once the reported count reaches 20, one full page.
            if (integrationModel.getData().getCount() >= 20) {
                setLoadMoreListener();
            }

            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(integrationModel.getData().getList());
            mChildAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void initRequest() {
        // The base class's own initRequest runs before the "income" first-page request.
        super.initRequest();
        mPresenter.getIntegration("income",BasePresenter.RequestMode.FIRST,mPage,mPerPage);
    }
}
