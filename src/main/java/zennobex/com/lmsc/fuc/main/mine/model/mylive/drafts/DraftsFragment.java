/*
 * Lists drafts in a swipe-refresh page that the base class assembles from the hooks here: a
 * DraftsPresenter, a DraftsAdapter that starts empty, a LinearLayoutManager and the
 * fragment_drafts layout. After initial loading, requestAfterInitData fills the adapter with five
 * DraftsModel entries. DraftsFragment_ViewBinding binds the edit-bar views and routes their clicks
 * to onViewClicked.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.drafts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class DraftsFragment extends BaseSwipeRefreshFragment<DraftsPresenter, BaseModel, DraftsModel> {


    /**
     * DraftsFragment_ViewBinding assigns these fields and its unbind sets them back to null, so
     * they can be used only while the fragment is bound.
     */
    @BindView(R.id.check_all)
    ImageView mCheckAll;
    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;
    @BindView(R.id.iv_delete_all)
    ImageView mIvDeleteAll;
    @BindView(R.id.rl_edit)
    RelativeLayout mRlEdit;
    @BindView(R.id.tv_total)
    TextView mTvTotal;


    @Override
    protected DraftsPresenter getChildPresenter() {
        return new DraftsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onChildRefresh() {

    }

    /**
     * Calls the base method first, then replaces the adapter's data with five new DraftsModel
     * objects, so the list shows five rows.
     */
    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        ArrayList<DraftsModel> data = new ArrayList<>();
        data.add(new DraftsModel());
        data.add(new DraftsModel());
        data.add(new DraftsModel());
        data.add(new DraftsModel());
        data.add(new DraftsModel());
        mChildAdapter.setNewData(data);
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
            }
        });
    }

    @Override
    public void requestSuccess(BaseModel dataObj, BasePresenter.RequestMode requestMode) {

    }


    @Override
    protected int getChildView() {
        return R.layout.fragment_drafts;
    }

    @Override
    protected BaseQuickAdapter<DraftsModel, BaseViewHolder> getChildAdapter() {

        return new DraftsAdapter(new ArrayList<DraftsModel>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }


    /**
     * Clicks on all three views land here. The switch has a case only for check_all, so clicks on
     * tv_check_all and iv_delete_all match no case.
     */
    @OnClick({R.id.iv_delete_all, R.id.check_all, R.id.tv_check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all:

                break;
        }
    }

}
