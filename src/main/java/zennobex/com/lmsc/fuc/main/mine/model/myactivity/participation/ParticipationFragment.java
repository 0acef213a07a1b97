/*
 * Shows the "join" activities in a paged list loaded through MyActivityPresenter, using the page
 * counter mPage from BaseSwipeRefreshFragment. The first load, pull-to-refresh and load-more all
 * pass mPage to getData, and requestSuccess raises mPage only after rows arrive, so each request
 * asks for the next page not yet shown. Tapping a row opens AcInfoActivity for that row's id.
 */
package zennobex.com.lmsc.fuc.main.mine.model.myactivity.participation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.activity.info.AcInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.model.myactivity.MyActivityAdapter;
import zennobex.com.lmsc.fuc.main.mine.model.myactivity.MyActivityModel;
import zennobex.com.lmsc.fuc.main.mine.model.myactivity.MyActivityPresenter;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * The type arguments tie the base class to MyActivityPresenter, to MyActivityModel responses and
 * to ListBean rows held by the adapter.
 */
public class ParticipationFragment extends BaseSwipeRefreshFragment<MyActivityPresenter, MyActivityModel, MyActivityModel.DataBean.ListBean> {


    @Override
    protected int getChildView() {
        return R.layout.fragment_participation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        // The adapter starts with no rows; requestSuccess later fills it with setNewData or
        // addData.
        return new MyActivityAdapter(R.layout.item_my_activity, null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected MyActivityPresenter getChildPresenter() {
        return new MyActivityPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, "join");
    }


    @Override
    protected void initData() {
        super.initData();
        // Converts 1dp to pixels for the gap between rows; the top and bottom spacing stay 0.
        int spaceDp = DisplayUtil.dip2px(mContext, 1);
        int topSpaceDp = 0;
        int bottomSpaceDp = 0;
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spaceDp, topSpaceDp, bottomSpaceDp, 0));
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                // The position indexes the adapter's current data, so the cast holds as long as
                // only ListBean rows are added.
                MyActivityModel.DataBean.ListBean item = (MyActivityModel.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, AcInfoActivity.class);
                // The row id travels under the "id" extra, and that key has to match the one
                // AcInfoActivity reads.
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onChildRefresh() {
        // Resetting to page 1 makes a refresh start the list over; the FIRST mode sends the result
        // through setNewData rather than addData.
        mPage = 1;
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, "join");
    }

    @Override
    protected void onLoadMore() {
        // mPage is not raised here, because requestSuccess already moved it past the last page it
        // received.
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.LOADMORE, mPage, "join");
    }

    @Override
    public void requestSuccess(MyActivityModel model, BasePresenter.RequestMode mode) {
        if(mode == BasePresenter.RequestMode.LOADMORE){
            if(model.getData().getList() == null){//全部加载完毕
                // A null list ends paging and leaves mPage unchanged.
                mChildAdapter.loadMoreEnd(false);
            }else{
                // Example after a refresh with 45 rows in all: mPage is 2, a full 20-row load-more
                // raises it to 3, and the next 5-row page raises it to 4 and ends paging.
                mPage++;
                mChildAdapter.addData(model.getData().getList());
                // A page of fewer than 20 rows ends paging; a full page keeps load-more open.
                if(model.getData().getList().size() < 20){//全部加载完毕
                    mChildAdapter.loadMoreEnd(false);
                }else{
                    mChildAdapter.loadMoreComplete();
                }
            }
        }else {
            // First-page decisions use the total count, not the list size; with a count of 12 the
            // load-more listener is not set here.
            if (model.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            // A count of 0 keeps mPage unchanged and shows mEmptyView in place of rows.
            if (model.getData().getCount() == 0) {
                mChildAdapter.setNewData(model.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                // Any nonzero count moves mPage past the page just shown, for example from 1 to 2
                // after a refresh.
                mPage++;
                mChildAdapter.setNewData(model.getData().getList());
            }
        }
    }
}
