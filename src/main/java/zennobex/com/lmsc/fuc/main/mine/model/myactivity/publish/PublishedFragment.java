/*
 * Lists the "self" activities page by page through MyActivityPresenter, sharing the mPage counter
 * from BaseSwipeRefreshFragment between the first load, refresh, load-more and requestSuccess.
 * Requests read mPage, and only a successful response with rows advances it. Tapping a row opens
 * AcInfoActivity with that row's id.
 */
package zennobex.com.lmsc.fuc.main.mine.model.myactivity.publish;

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
 * Binds the base class to MyActivityPresenter, MyActivityModel responses and ListBean rows.
 */
public class PublishedFragment extends BaseSwipeRefreshFragment<MyActivityPresenter, MyActivityModel, MyActivityModel.DataBean.ListBean> {


    @Override
    protected int getChildView() {
        return R.layout.fragment_published;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        // Created without rows; the data arrives through setNewData or addData in requestSuccess.
        return new MyActivityAdapter(R.layout.item_my_activity, null);
    }

    @Override
    protected MyActivityPresenter getChildPresenter() {
        return new MyActivityPresenter(this);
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
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, "self");
    }

    @Override
    protected void initData() {
        super.initData();
        // The 1dp row gap is converted to pixels, and no extra space is added above or below.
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
                // The tapped position indexes the adapter's current data, which holds only
                // ListBean rows added by requestSuccess.
                MyActivityModel.DataBean.ListBean item = (MyActivityModel.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, AcInfoActivity.class);
                // AcInfoActivity has to read the same "id" key to find the activity.
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onChildRefresh() {
        // A refresh restarts at page 1, and FIRST mode makes requestSuccess replace the rows
        // instead of appending them.
        mPage = 1;
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, "self");
    }

    @Override
    protected void onLoadMore() {
        // The page number is left alone here, since the last successful response already advanced
        // it.
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.LOADMORE, mPage, "self");
    }

    @Override
    public void requestSuccess(MyActivityModel model, BasePresenter.RequestMode mode) {
        if(mode == BasePresenter.RequestMode.LOADMORE){
            if(model.getData().getList() == null){//全部加载完毕
                // Paging stops on a null list without moving mPage.
                mChildAdapter.loadMoreEnd(false);
            }else{
                // Example after a refresh with a count of 30: the first page leaves mPage at 2,
                // and a 10-row load-more raises it to 3 and closes paging.
                mPage++;
                mChildAdapter.addData(model.getData().getList());
                // A page of fewer than 20 rows is taken as the last one; a full page keeps
                // load-more open.
                if(model.getData().getList().size() < 20){//全部加载完毕
                    mChildAdapter.loadMoreEnd(false);
                }else{
                    mChildAdapter.loadMoreComplete();
                }
            }
        }else {
            // The total count, not the rows returned, decides whether load-more is switched on; 19
            // or fewer in all leaves it off here.
            if (model.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            // With nothing to show, mPage stays where it is and mEmptyView is displayed.
            if (model.getData().getCount() == 0) {
                mChildAdapter.setNewData(model.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                // Each nonempty first page moves mPage one past the page just received.
                mPage++;
                mChildAdapter.setNewData(model.getData().getList());
            }
        }
    }
}
