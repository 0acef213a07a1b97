/*
 * Shows the user's members in a swipe-refresh list. After initial data it requests the list with
 * type "1" and page 0, and a pull to refresh repeats the same request without a progress view. A
 * button opens the add-member screen for a result, and a matching result triggers a refresh so the
 * new member appears. Rows are built by DistributionMemberAdapter, and requestSuccess always
 * replaces the whole list.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.add.DistributionMemberAddActivity;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.DistributionPartnerModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class DistributionMemberActivity extends BaseSwipeRefreshActivity<DistributionMemberPresenter, DistributionPartnerModel, DistributionPartnerModel.DataBean.ListBean> {

    @Override
    public void requestSuccess(DistributionPartnerModel baseModel, BasePresenter.RequestMode mode) {
        // Replaces rather than appends, which matches every request asking for page 0.
        mChildAdapter.setNewData(baseModel.getData().getList());
        // The empty view is chosen from the server's count, not from the size of the returned
        // list.
        if (baseModel.getData().getCount() == 0) {
            mChildAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_distribution_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, getString(R.string.distribution_member));
    }

    @Override
    protected DistributionMemberPresenter getChildPresenter() {
        return new DistributionMemberPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        mPresenter.requestCityInfo("1", 0);
    }

    @Override
    protected BaseQuickAdapter<DistributionPartnerModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new DistributionMemberAdapter(R.layout.adapter_distribution_memeber, new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onChildRefresh() {
        mPresenter.requestCityInfoRefresh("1", 0);
    }

    @OnClick(R.id.tv_distribution_member_add)
    public void onViewClicked() {
        Intent intent = new Intent(this, DistributionMemberAddActivity.class);
        // Passes "1" as a string extra, the same type value that the member list requests use.
        intent.putExtra("type", "1");
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes only for request code 1 from onViewClicked and only when the add screen
        // reports result code 1, which is Activity.RESULT_FIRST_USER rather than RESULT_OK.
        if (requestCode == 1 && resultCode == 1) {
            // The refresh request shows no progress of its own, so the swipe spinner is turned on
            // by hand while it loads.
            mRefreshLayout.setRefreshing(true);
            onChildRefresh();
        }
        // Called after the refresh, so the base class still handles every result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
