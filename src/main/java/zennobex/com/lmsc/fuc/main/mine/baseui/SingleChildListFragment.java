/*
 * Template fragment for a screen with one vertical RecyclerView. Subclasses supply the presenter,
 * the adapter, how a result is shown and the first request. initData wires the adapter and an
 * empty-state view, then calls requestAfterInitData, so loading started there always finds the
 * adapter in place. Every successful result goes straight to setNewData, and the request mode is
 * not passed on.
 */
package zennobex.com.lmsc.fuc.main.mine.baseui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public abstract class SingleChildListFragment<T extends BasePresenter,K extends BaseModel,V> extends BaseFragment<T,K> {

    @BindView(R.id.recycleView)
    protected RecyclerView mRecycleView;

    protected BaseQuickAdapter<V,BaseViewHolder> mChildAdapter;

    protected View mEmptyView;
    protected abstract T createPresenter();

    @Override
    protected T getChildPresenter() {
        return createPresenter();
    }

    @Override
    public void requestSuccess(K data, BasePresenter.RequestMode mode) {
        this.setNewData(data);
    }

    protected abstract void setNewData(K data);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The adapter must exist before setAdapter and setEmptyView below use it.
        mChildAdapter = getChildAdapter();

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mChildAdapter);


        // The view is inflated against the list's parent so its layout params resolve for that
        // container, but with attachToRoot false. The adapter shows it in place of the rows when
        // it holds no items.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.mow_view_pager_no_data,(ViewGroup) mRecycleView.getParent(), false);
        mChildAdapter.setEmptyView(mEmptyView);

        requestAfterInitData();
    }

    protected abstract void requestAfterInitData();

    protected abstract BaseQuickAdapter<V,BaseViewHolder> getChildAdapter();

    @Override
    protected int getChildView() {
        return R.layout.fragment_single_list;
    }

}
