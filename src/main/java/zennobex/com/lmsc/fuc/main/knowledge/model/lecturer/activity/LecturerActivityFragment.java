/*
 * Shows a lecturer's activities as a single non-paged list. initData reads seller_uid from the
 * host activity's intent and asks the presenter for page 1. requestSuccess replaces the adapter
 * data with the returned list. Tapping a row opens the activity detail screen with that entry's
 * id.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.activity.info.AcInfoActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class LecturerActivityFragment extends BaseFragment<LecturerActivityPresenter, LecturerActivityModel> implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.list)
    RecyclerView mList;
    private LecturerActivityAdapter mAdapter;
    private String mSeller_uid;

    @Override
    protected LecturerActivityPresenter getChildPresenter() {
        return new LecturerActivityPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        // Turns off the list's own nested scrolling, so scrolling is left to its parent.
        mList.setNestedScrollingEnabled(false);
        // Starts with null data; rows appear only once requestSuccess supplies a list.
        mAdapter = new LecturerActivityAdapter(R.layout.adapter_activ_one,null);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // mContext is used as the hosting Activity here, so seller_uid must be an extra on that
        // activity's intent.
        mSeller_uid = mContext.getIntent().getStringExtra("seller_uid");
        // Only page 1 is ever requested, and no load-more listener is set in this fragment.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mSeller_uid,1);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_lect_album;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        // The cast holds because the adapter only holds ListBean items.
        LecturerActivityModel.DataBean.ListBean listBean = (LecturerActivityModel.DataBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(mContext, AcInfoActivity.class);
        intent.putExtra("id",listBean.getId());
        startActivity(intent);
    }

    @Override
    public void requestSuccess(LecturerActivityModel model, BasePresenter.RequestMode mode) {
        // Each success replaces the whole list; a response with null data or a null inner data
        // object throws here.
        mAdapter.setNewData(model.getData().getList());
    }
}
