/*
 * Shows goods in a two-column grid with spacing, built on a swipe-refresh fragment base. After
 * init it requests data once through ShoppingPresenter. The result reaches requestSuccess and is
 * appended to the adapter. Tapping any cell opens SpecialDetailsActivity. Refresh and load-more do
 * nothing here.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.AppVersionUtil;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class ShoppingFragment extends BaseSwipeRefreshFragment<ShoppingPresenter, FollowModel, FollowModel.DataBean.ListBean> {

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new ShoppingAdapter(R.layout.adapter_shopping, null);
    }

    @Override
    protected ShoppingPresenter getChildPresenter() {
        return new ShoppingPresenter(this);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        // The column count of 2 must match the span count given to GridSpacingItemDecoration in
        // initView.
        return new GridLayoutManager(mContext, 2);
    }

    /**
     * Empty, so a pull to refresh sends no new request.
     */
    @Override
    protected void onChildRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // The version and account data are passed along, but ShoppingPresenter.loadData ignores
        // every argument.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, AppVersionUtil.getVersion(mContext), getAccountListData(true));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        int space = DisplayUtil.dip2px(getContext(), 10);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, space, false));
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
                // No item data goes into the intent, so every cell opens the same screen.
                startActivity(new Intent(getContext(), SpecialDetailsActivity.class));
            }
        });
    }

    @Override
    public void requestSuccess(FollowModel data, BasePresenter.RequestMode mode) {
        // addData appends, so calling initRequest again adds the same rows a second time instead
        // of replacing them.
        mChildAdapter.addData(data.getData().getList());
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_shopping;
    }
}
