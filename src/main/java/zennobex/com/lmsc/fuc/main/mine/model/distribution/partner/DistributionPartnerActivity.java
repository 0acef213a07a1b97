/*
 * Shows the partner list in a swipe-refresh screen and lets the user add a member. The base
 * activity builds the page from this class's layout, presenter, adapter and manager, then calls
 * requestAfterInitData. Pull-down and a successful return from the add screen both reload the list
 * through the presenter, whose response arrives in requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.add.DistributionMemberAddActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class DistributionPartnerActivity extends BaseSwipeRefreshActivity<DistributionPartnerPresenter, DistributionPartnerModel, DistributionPartnerModel.DataBean.ListBean> {


    @Override
    public void requestSuccess(DistributionPartnerModel data, BasePresenter.RequestMode mode) {
        // The list is replaced on every response, but the empty view depends on the server's count
        // field, not on the size of the returned list.
        mChildAdapter.setNewData(data.getData().getList());
        if (data.getData().getCount()==0){
            mChildAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_distribution_partner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The true flag is passed to the base toolbar setup together with the partner title.
        setToolbar(true, getString(R.string.distribution_partner));
    }

    @Override
    protected DistributionPartnerPresenter getChildPresenter() {
        return new DistributionPartnerPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        // The first load asks for area id "0" at level 0, the same values that refresh uses.
        mPresenter.requestCityInfo("0",0);
    }

    @Override
    protected BaseQuickAdapter<DistributionPartnerModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new DistributionPartnerAdapter(R.layout.adapter_distribution_partner, new ArrayList<DistributionPartnerModel.DataBean.ListBean>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onChildRefresh() {
        mPresenter.requestCityInfoRefresh("0",0);
    }

    @Override
    protected void onLoadMore() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the add-member launch below, and a result code of 1 means the add
        // screen asked for a reload. The spinner is started by hand because refresh requests show
        // no progress of their own.
        if (requestCode == 1 && resultCode ==1){
            mRefreshLayout.setRefreshing(true);
            onChildRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_distribution_partner_add)
    public void onViewClicked() {
        Intent intent = new Intent(this, DistributionMemberAddActivity.class);
        // Type "0" tells the add screen which kind of member to create.
        intent.putExtra("type","0");
        startActivityForResult(intent,1);
    }
}
