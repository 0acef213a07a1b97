/*
 * Shows integration records under the "used" filter as a paged swipe-refresh list backed by a
 * MyIntegrationAdapter. Requests go through MyIntegrationPresenter with a request mode that tells
 * setNewData whether to append a page (LOADMORE) or replace the list (FIRST and REFRESH). mPage
 * links both sides: the request methods move it forward or back to 1, and setNewData resets it
 * from the number of items after a replacing load.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.childfragment.used_integration;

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
public class UsedIntegrationFragment extends SingleSwipeRefreshFragment<MyIntegrationPresenter,IntegrationModel, IntegrationModel.DataEntity.ListEntity> {


    @Override
    protected BaseQuickAdapter<IntegrationModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new MyIntegrationAdapter(new ArrayList<>());
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        mPresenter.getIntegration("used",BasePresenter.RequestMode.REFRESH,mPage,mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // After a refresh of 20 items sets mPage to 1, this step makes the next request ask for
        // page 2.
        mPage++;
        mPresenter.getIntegration("used",BasePresenter.RequestMode.LOADMORE,mPage,mPerPage);
    }

    @Override
    protected MyIntegrationPresenter getChildPresenter() {
        return new MyIntegrationPresenter(this);
    }

    @Override
    protected void setNewData(IntegrationModel integrationModel, BasePresenter.RequestMode mode) {
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            // Any missing or empty page ends paging with nothing appended.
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
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            // The page is the item count divided by 20, rounded up: 21 items give 1 + 1 = 2, while
            // 60 give exactly 3.
            int n = integrationModel.getData().getList().size();
            if (n % 20 == 0) {
                mPage = n / 20;
            } else {
                mPage = n / 20 + 1;
            }


            // Load-more is switched on only when the reported count is at least 20.
            if (integrationModel.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            // The existing list object is cleared and refilled, then the whole adapter is redrawn.
            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(integrationModel.getData().getList());
            mChildAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void initRequest() {
        mPresenter.getIntegration("used",BasePresenter.RequestMode.FIRST,mPage,mPerPage);
    }
}
