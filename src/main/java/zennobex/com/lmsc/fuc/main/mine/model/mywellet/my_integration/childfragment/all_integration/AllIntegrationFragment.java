/*
 * Shows the "all" filter's integration records as a paged swipe-refresh list. initRequest,
 * onChildRefresh and onLoadMore each send a request through MyIntegrationPresenter with a matching
 * request mode. The response comes back to setNewData with that same mode, which either appends a
 * page or replaces the whole list. mPage is shared: the request methods set it before asking, and
 * setNewData recomputes it after a first load or refresh.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.childfragment.all_integration;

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
public class AllIntegrationFragment extends SingleSwipeRefreshFragment<MyIntegrationPresenter,IntegrationModel, IntegrationModel.DataEntity.ListEntity> {


    @Override
    protected BaseQuickAdapter<IntegrationModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new MyIntegrationAdapter(new ArrayList<>());
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        mPresenter.getIntegration("all",BasePresenter.RequestMode.REFRESH,mPage,mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // Incremented before the request so the next page is asked for; it keeps that value even
        // when the page comes back empty.
        mPage++;
        mPresenter.getIntegration("all",BasePresenter.RequestMode.LOADMORE,mPage,mPerPage);
    }

    @Override
    protected MyIntegrationPresenter getChildPresenter() {
        return  new MyIntegrationPresenter(this);
    }

    @Override
    protected void setNewData(IntegrationModel integrationModel, BasePresenter.RequestMode mode) {
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            // A null or empty page ends paging. Otherwise the items are appended; a short page
            // such as 12 items also ends paging, while 20 or more keep loading open.
            if (integrationModel.getData() == null || integrationModel.getData().getList() == null || integrationModel.getData().getList().size() == 0) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.addData(integrationModel.getData().getList());
                if (integrationModel.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            //设置第几页
            if (integrationModel.getData() == null || integrationModel.getData().getList() == null) {
                // With no data the page drops to 0 and the list is emptied, so no old rows stay
                // shown.
                mPage = 0;
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            // Pages are the item count rounded up by 20: 45 items give 2 + 1 = 3, 40 give 2, and
            // none give 0.
            int n = integrationModel.getData().getList().size();
            if (n % 20 == 0) {
                mPage = n / 20;
            } else {
                mPage = n / 20 + 1;
            }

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
        mPresenter.getIntegration("all",BasePresenter.RequestMode.FIRST,mPage,mPerPage);
    }
}
