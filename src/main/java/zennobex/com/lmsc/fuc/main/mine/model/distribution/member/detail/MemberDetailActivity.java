/*
 * Shows the member list for an id and user_id pair in a refreshable list. The first load,
 * pull-to-refresh and a successful return from MemberAddActivity all issue the same FIRST-mode
 * list request, and each success replaces the adapter data entirely. The toolbar add icon opens
 * MemberAddActivity with request code 100, passing id and user_id (as member_id).
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class MemberDetailActivity extends BaseSwipeRefreshActivity<MemberDetailPresenter,MemberDetailModel,MemberDetailModel.DataBean.ListBean> {
    private String mId;
    private String mUser_id;

    @Override
    protected Object getChildView() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listener reads mId and mUser_id when clicked, so assigning them after setToolbar
        // still passes current values.
        setToolbar(true, "详情页", R.mipmap.red_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MemberDetailActivity.this, MemberAddActivity.class);
                intent.putExtra("id",mId);
                intent.putExtra("member_id",mUser_id);
                startActivityForResult(intent,100);
            }
        });
        mId = getIntent().getStringExtra("id");
        mUser_id = getIntent().getStringExtra("user_id");
    }

    @Override
    protected MemberDetailPresenter getChildPresenter() {
        return new MemberDetailPresenter(this);
    }

    @Override
    public void requestSuccess(MemberDetailModel t, BasePresenter.RequestMode mode) {
        mChildAdapter.setNewData(t.getData().getList());
        // The empty view depends on the server's count field, not on the list size.
        if(t.getData().getCount() == 0) mChildAdapter.setEmptyView(mEmptyView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 100. MemberAddActivity returns 100 only after a successful add.
        if(requestCode == 100  && resultCode == 100){
            // 添加成功
            mPresenter.requestMemberList(BasePresenter.ProgressStyle.NONE,BasePresenter.RequestMode.FIRST,mId,mUser_id);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.requestMemberList(BasePresenter.ProgressStyle.VIEW,BasePresenter.RequestMode.FIRST,mId,mUser_id);
    }


    @Override
    protected BaseQuickAdapter<MemberDetailModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new MemberDetailAdapter(R.layout.item_member_detail,new ArrayList<MemberDetailModel.DataBean.ListBean>());

    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onChildRefresh() {
        mPresenter.requestMemberList(BasePresenter.ProgressStyle.VIEW,BasePresenter.RequestMode.FIRST,mId,mUser_id);
    }

    @Override
    protected void onLoadMore() {

    }
}
