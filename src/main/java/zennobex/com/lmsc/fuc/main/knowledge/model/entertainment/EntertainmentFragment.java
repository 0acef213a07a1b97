/*
 * Shows entertainment items in a swipe-refresh list and opens SpecialDetailsActivity when any row
 * is tapped. The base fragment builds the list from getChildAdapter, getChildManager and
 * getChildView, then calls requestAfterInitData. That call starts the single load through
 * EntertainmentPresenter.loadData. The presenter answers at once through requestSuccess, whose
 * list is appended to KnoKnoAdapter; refresh and load-more do nothing here.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.kno.KnoKnoAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.AppVersionUtil;

/**
 * @描述 知识科普娱乐Fragment
 */
public class EntertainmentFragment extends BaseSwipeRefreshFragment<EntertainmentPresenter, FollowModel, FollowModel.DataBean.ListBean> implements BaseQuickAdapter.OnItemClickListener {

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        // Starts with null data; rows arrive only through addData in requestSuccess.
        return new KnoKnoAdapter(R.layout.adapter_kno_kno, null);
    }

    @Override
    protected EntertainmentPresenter getChildPresenter() {
        return new EntertainmentPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_kno_kno;
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // The app version and the account map from getAccountListData(true) are passed along,
        // though the presenter's loadData does not read them.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, AppVersionUtil.getVersion(mContext), getAccountListData(true));
    }

    @Override
    protected void onChildRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registered after super.initListener() so that row taps come to this fragment's
        // onItemClick.
        mChildAdapter.setOnItemClickListener(this);
    }

    @Override
    public void requestSuccess(FollowModel result, BasePresenter.RequestMode requestMode) {
        // Appends rather than replaces, so each call adds to what is already shown; requestMode is
        // not checked, and the presenter passes null for it.
        mChildAdapter.addData(result.getData().getList());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        // The tapped position and item are not used, so every row opens the same details screen
        // with no extras.
        startActivity(new Intent(mContext, SpecialDetailsActivity.class));
    }
}
