/*
 * Lists followed accounts in pages with pull-to-refresh and load-more, all fetched through
 * FollowPresenter. The mPage counter from the base fragment names the next page to ask for:
 * refresh resets it to 1 and each non-empty response advances it. requestSuccess tells a first
 * load from a load-more by the request mode and uses a page size of 20 to decide whether more
 * pages exist. A row tap opens LecturerInfoActivity for that account, and a tap on its follow
 * button sends a collection request and drops the row.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * @描述 关注fragment
 */
public class FollowFragment extends BaseSwipeRefreshFragment<FollowPresenter, BaseModel, FollowModel.DataBean.ListBean> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // Sends mPage as it stands; only onChildRefresh resets it to 1.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage);
    }


    @Override
    protected BaseQuickAdapter<FollowModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new FollowAdapter(R.layout.adapter_follow, new ArrayList<FollowModel.DataBean.ListBean>());
    }

    @Override
    protected FollowPresenter getChildPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int space = DisplayUtil.dip2px(mContext, 5);
        // Five dp converted to pixels, given as the first of four spacing values with the other
        // three set to 0.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space, 0, 0, 0));
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemChildClickListener(this);
        mChildAdapter.setOnItemClickListener(this);
    }

    @Override
    public void requestSuccess(BaseModel result, BasePresenter.RequestMode requestMode) {
        // Only FollowModel results are handled; any other BaseModel reaching this callback is
        // dropped.
        if (result instanceof FollowModel) {
            FollowModel followModel = (FollowModel) result;
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                // A null list means there is no further page, so load-more ends without advancing
                // mPage.
                if (followModel.getData().getList() == null) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mPage += 1;
                    mChildAdapter.addData(followModel.getData().getList());
                    // A page shorter than 20 is the last one. Example: 20 items give
                    // loadMoreComplete and mPage going from 2 to 3; 7 items on the next call are
                    // added, mPage becomes 4 and loadMoreEnd stops further requests.
                    if (followModel.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                // Load-more is wired only when the total reaches 20; with a total of 12 everything
                // fits in one page, so no listener is set, though mPage still moves to 2.
                if (followModel.getData().getTotal() >= 20) {
                    setLoadMoreListener();
                }
                // With a total of 0 the list is still reset so that old rows vanish, the empty
                // view is shown and mPage is left as it is.
                if (followModel.getData().getTotal() == 0) {
                    mChildAdapter.setNewData(followModel.getData().getList());
                    mChildAdapter.setEmptyView(mEmptyView);
                } else {
                    mPage += 1;
                    mChildAdapter.setNewData(followModel.getData().getList());
                }
            }
        }
    }

    @Override
    protected void onChildRefresh() {
        // Reset before the request so that a refresh always starts again from page 1.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage);
    }

    @Override
    protected void onLoadMore() {
        // No progress view on load-more; the response comes back tagged LOADMORE and goes to the
        // append branch.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        List<FollowModel.DataBean.ListBean> listBeens = adapter.getData();
        Intent intent = new Intent(mContext, LecturerInfoActivity.class);
        // The item's id travels under the key "seller_uid".
        intent.putExtra("seller_uid", listBeens.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FollowModel.DataBean.ListBean listBeens = (FollowModel.DataBean.ListBean) adapter.getData().get(position);
        mPresenter.collection(listBeens.getId());
        // The row is removed at once without waiting for the collection response; getId is read
        // before the remove so it belongs to the tapped row.
        adapter.remove(position);
    }
}
