/*
 * Shows a swipe-refreshable, paged ranking list for the activity whose id comes in the launching
 * Intent's "id" extra, and lets the user like an entry. The overrides supply the adapter, layout
 * manager and presenter, and start the first, refresh and load-more requests. requestSuccess
 * receives the responses. Paging assumes pages of 20: mPage goes up by one after each load that
 * brings entries, and load-more ends once a page comes back short or null.
 */
package zennobex.com.lmsc.fuc.main.activity.rankinglist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class RankingListActivity extends BaseSwipeRefreshActivity<RankingListPresenter, BaseModel, RankingListModel.DataBean.EnterListBean> {

    private String mId;

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new RankingListAdapter(R.layout.item_ranking_list, null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RankingListPresenter getChildPresenter() {
        return new RankingListPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // The id is read here and reused by refresh and load-more.
        mId = this.getIntent().getStringExtra("id");
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, mId);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts from page 1. The FIRST mode makes the response replace the list rather
        // than append to it.
        mPage = 1;
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, mId);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.LOADMORE, mPage, mId);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "活动排行榜");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 1dp, converted to pixels for this screen, is passed as the decoration's first spacing
        // value, with the other three at 0.
        int space = DisplayUtil.dip2px(RankingListActivity.this, 1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space, 0, 0, 0));
    }

    @Override
    protected void initListener() {
        // Only child views that the adapter registered, the praise view, trigger this. The tapped
        // entry's id is sent to the likes request.
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankingListModel.DataBean.EnterListBean rankingListModel= (RankingListModel.DataBean.EnterListBean) adapter.getData().get(position);
                mPresenter.rankingLikes(rankingListModel.getId());
            }
        });
    }


    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode requestMode) {
        // Any other model type falls through without effect here.
        if (data instanceof RankingListModel) {
            RankingListModel rankingListModel = (RankingListModel) data;
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                // A null list on load-more means no further pages.
                if(rankingListModel.getData().getEnter_list()==null){
                    mChildAdapter.loadMoreEnd(false);
                }else {
                    mPage++;
                    mChildAdapter.addData(rankingListModel.getData().getEnter_list());
                    // Example: with 45 entries, the first load shows 20. A load-more then returns
                    // 20 and paging continues; the next returns 5, which is under 20, so paging
                    // ends.
                    if (rankingListModel.getData().getEnter_list().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                // Load-more is enabled only when the total count reaches a full page. A count of 0
                // shows the empty view instead.
                if (rankingListModel.getData().getEnter_count() >= 20) {
                    setLoadMoreListener();
                }
                if (rankingListModel.getData().getEnter_count() == 0) {
                    mChildAdapter.setNewData(rankingListModel.getData().getEnter_list());
                    mChildAdapter.setEmptyView(mEmptyView);
                } else {
                    // mPage advances only when entries arrived, so the next load-more asks for the
                    // following page.
                    mPage++;
                    mChildAdapter.setNewData(rankingListModel.getData().getEnter_list());
                }
            }
        }
    }
}
