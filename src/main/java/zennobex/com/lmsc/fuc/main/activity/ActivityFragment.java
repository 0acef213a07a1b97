/*
 * Shows one tab's activity list with pull-to-refresh and paging, for the category id passed in the
 * "id" argument. The base class builds the presenter, adapter and layout manager through the get*
 * hooks, and requestAfterInitData starts the first load. Refresh resets mPage to 1, and load-more
 * asks for the current mPage. requestSuccess is the view callback from ActivPresenter: it advances
 * mPage after a page of rows arrives. It turns on load-more only when the first page holds 20 or
 * more list entries.
 */
package zennobex.com.lmsc.fuc.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.activity.info.AcInfoActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class ActivityFragment extends BaseSwipeRefreshFragment<ActivPresenter, ActivModel, ActivModel.ActivInfoModel> {
    /**
     * Category id read from the arguments in initView; ActivityMainFragment passes "0" for the
     * first tab.
     */
    private String mId;

    @Override
    protected BaseQuickAdapter<ActivModel.ActivInfoModel, BaseViewHolder> getChildAdapter() {
        return new ActivAdapter(new ArrayList<>(),mContext);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // The first load uses the VIEW progress style and FIRST mode, with whatever value mPage
        // holds from the base class.
        mPresenter.requestActivList(BasePresenter.ProgressStyle.VIEW,
                BasePresenter.RequestMode.FIRST,mId, mPage);
    }

    @Override
    protected ActivPresenter getChildPresenter() {
        return new ActivPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_activ;
    }

    @Override
    protected void initListener() {
        // The item view type decides which id goes to AcInfoActivity: recommendId for 0, id for 1
        // and adId for 2. Type 3 notice rows, and any other type, do nothing on click.
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                                                     int type = adapter.getItemViewType(position);
                                                     if (type==0){
                                                         ActivModel.ActivInfoModel data = (ActivModel.ActivInfoModel) adapter.getData().get(position);
                                                         Intent intent = new Intent(mContext, AcInfoActivity.class);
                                                         intent.putExtra("id",data.getRecommendId());
                                                         startActivity(intent);
                                                     }else if (type==1){
                                                         ActivModel.ActivInfoModel data = (ActivModel.ActivInfoModel) adapter.getData().get(position);
                                                         Intent intent = new Intent(mContext, AcInfoActivity.class);
                                                         intent.putExtra("id",data.getId());
                                                         startActivity(intent);
                                                     }else if (type == 2){
                                                         ActivModel.ActivInfoModel data = (ActivModel.ActivInfoModel) adapter.getData().get(position);
                                                         Intent intent = new Intent(mContext, AcInfoActivity.class);
                                                         intent.putExtra("id",data.getAdId());
                                                         startActivity(intent);
                                                     }
                                                 }
        });

    }

    @Override
    protected void onChildRefresh() {
        // Reset before requesting so the refresh fetches page 1 again, which also makes the
        // presenter rebuild the header rows.
        mPage=1;
        mPresenter.requestActivList(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.REFRESH, mId,mPage);
    }

    @Override
    protected void onLoadMore() {
        // No increment here: requestSuccess increments after rows arrive, so a failed load-more
        // asks for the same page next time.
        mPresenter.requestActivList(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mId,mPage);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments() must be non-null with an "id" entry, which ActivityMainFragment always
        // supplies.
        mId = getArguments().getString("id");
    }

    @Override
    public void requestSuccess(ActivModel model, BasePresenter.RequestMode mode) {
        // Load-more appends to the adapter; FIRST and REFRESH replace its data.
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData() == null) {
                mChildAdapter.loadMoreEnd(false);   //最后一页数据
            } else {
                mPage++;
                mChildAdapter.addData(model.getData());
                // Paging ends below 20 items, matching first load, which enables load-more at 20
                // or more.
                if (model.getSize()<20){
                    mChildAdapter.loadMoreEnd(false); //当前页数据不满20条  已加载所有数据
                }else {
                    mChildAdapter.loadMoreComplete(); //数据够20
                }
            }
        } else {
            if (model.getData() == null) {
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                // Example: a first page with 20 list entries enables load-more, while one with 7
                // leaves it off. Header rows are not counted.
                if (model.getSize()>= 20 ){
                    setLoadMoreListener();
                }

                // An empty row list clears the adapter and shows the empty view, and mPage stays
                // put.
                if (model.getData().size()==0){   //没有数据
                    mChildAdapter.setNewData(model.getData());
                    mChildAdapter.setEmptyView(mEmptyView);
                }else {
                    // After a first page succeeds, mPage moves to the page onLoadMore will request
                    // next, e.g. 1 becomes 2.
                    mPage++;
                    mChildAdapter.setNewData(model.getData());   //刷新
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before its adapter was created. The adapter's
        // destrory hook runs before the base teardown.
        if (mChildAdapter!=null){
            ((ActivAdapter) mChildAdapter).destrory();
        }
        super.onDestroy();
    }
}
