/*
 * Shows the points history as a swipe-refresh list. The base fragment asks this class for its
 * presenter, adapter, layout manager and layout. Once initialization finishes,
 * requestAfterInitData calls initRequest, which pulls a ready-made list from the presenter and
 * hands it to the adapter. Refresh, load-more and requestSuccess have no bodies, so after the
 * first load nothing changes the list.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.integrationhistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class IntegrationHistoryFragment extends BaseSwipeRefreshFragment<IntegrationHistoryPresenter, BaseModel, IntegrationHistoryModel> {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onChildRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void requestSuccess(BaseModel entity, BasePresenter.RequestMode mode) {

    }

    @Override
    protected IntegrationHistoryPresenter getChildPresenter() {
        return new IntegrationHistoryPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        // The list is filled right after the base class finishes setup, because mPresenter and
        // mChildAdapter only exist by then.
        initRequest();
    }

    @Override
    protected void initRequest() {
        // getData is a synchronous call that returns a newly built list. No network response is
        // awaited, and requestSuccess is never involved.
        ArrayList<IntegrationHistoryModel> data = mPresenter.getData();
        mChildAdapter.setNewData(data);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        // The adapter starts empty so the RecyclerView can be attached before any data exists.
        // initRequest replaces the list afterwards.
        return new IntegrationHistoryAdapter(new ArrayList<IntegrationHistoryModel>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected int getChildView() {
        return  R.layout.fragment_integration_history;
    }

}
