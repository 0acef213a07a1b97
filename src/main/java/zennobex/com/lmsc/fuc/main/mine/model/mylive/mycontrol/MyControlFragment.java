/*
 * Shows the user's controls as a paged, swipe-refreshable list, lets the user delete entries, and
 * opens AddControlActivity. onResume and pull-to-refresh ask MyControlPresenter for page 1;
 * load-more asks for the next page. Responses come back through requestSuccess, which replaces or
 * appends the adapter data and sets mPage from the number of items received. Deleting goes through
 * the presenter's delete, which calls onDeleteControl only after the server reports success. A
 * page size of 20 is assumed throughout.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control.AddControlActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class MyControlFragment extends BaseSwipeRefreshFragment<MyControlPresenter, BaseModel, ControlModel.DataEntity.ListEntity> {


    @BindView(R.id.ll_upload_music)
    LinearLayout mLlUploadMusic;


    @Override
    protected MyControlPresenter getChildPresenter() {
        return new MyControlPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        // The empty view shows even when a header is present. Rows are separated by a 10dp bar in
        // c_f0f0f0.
        mChildAdapter.setEmptyView(mEmptyView);
        mChildAdapter.setHeaderAndEmpty(true);
        mRecyclerView.addItemDecoration(new DividerGridItem(mContext, DisplayUtil.dip2px(mContext, 10), R.color.c_f0f0f0));
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_delete:
                        // The position indexes the adapter's data, and that entry's id is what the
                        // server is asked to delete.
                        mPresenter.delete(mChildAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {

            }
        });

    }



    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Responses that are not a ControlModel are ignored here.
        if(model instanceof ControlModel){

            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                ControlModel realModel=(ControlModel)model;
                // A null payload, a null list or an empty list all end load-more without changing
                // the data.
                if (realModel.getData()==null||realModel.getData().getList()==null||realModel.getData().getList().size()==0) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(realModel.getData().getList());
                    // A page with fewer than 20 entries is treated as the last one.
                    if (realModel.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                ControlModel realModel=(ControlModel)model;
                // A null payload or list on refresh empties the visible list.
                if (realModel.getData()==null||realModel.getData().getList()==null) {
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                int size=realModel.getData().getList().size();
                // mPage becomes the number of 20-item pages received, rounded up, so the next
                // load-more asks for the page after them. For example, 45 items gives 2 + 1 = 3,
                // and 40 items gives 2.
                if(size%20==0){
                    mPage=size/20;
                }else{
                    mPage=size/20 +1;
                }
                // Load-more is only enabled when the server's total count is at least 20.
                if (realModel.getData().getCount()>= 20) {
                    setLoadMoreListener();
                }
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(realModel.getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
        }
    }
//    删除成功后，从列表中移除对应项
    public void onDeleteControl(String control_id){
        // Scans linearly for the first entry with a matching id and removes only that one. An id
        // that is not found leaves the list unchanged.
        for (int i=0;i<mChildAdapter.getData().size();i++){
            if(mChildAdapter.getData().get(i).getId().equals(control_id)){
                mChildAdapter.getData().remove(i);
                mChildAdapter.notifyItemRemoved(i);
                mChildAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPage=1;
        // Reloads everything already shown in a single first-page request, rounded up to a
        // multiple of 20 with a minimum of 20. For example, 45 rows gives (45 + 19) / 20 * 20 =
        // 60, while 0 or 20 rows gives 20. Rows stay in place after returning from
        // AddControlActivity, and requestSuccess then sets mPage from how many came back.
        int count=mChildAdapter.getData().size()> 20?(mChildAdapter.getData().size()+19)/20*20: 20;
       mPresenter.loadData(BasePresenter.RequestMode.REFRESH,mPage,count);
    }

    @Override
    protected BaseQuickAdapter<ControlModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new ControlAdapter(new ArrayList<ControlModel.DataEntity.ListEntity>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);//linearLayoutManager
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_my_control;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onChildRefresh() {
        //     重新请求第一页数据
        mPage = 1;
        // Pull-to-refresh uses the base class's mPerPage instead of the size computed in onResume.
        mPresenter.loadData(BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage is incremented before the request, so the call asks for the page after the last
        // one loaded.
        mPage++;
        mPresenter.loadData(BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }

    @OnClick(R.id.ll_upload_music)
    public void onViewClicked() {
        AddControlActivity.start(mContext);
    }
}
