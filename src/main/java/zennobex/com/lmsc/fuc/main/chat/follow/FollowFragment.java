/*
 * Shows a swipe-to-refresh list of users followed by the "t_user_id" user, fetched through
 * FollowPresenter.loadData with fixed arguments "1", "0" and "" around the user id and page. The
 * fragment is itself the adapter's item and child click listener, registered in initListener. Here
 * mPage holds the next page to request: requestSuccess advances it after each non-empty page, and
 * onLoadMore sends it unchanged. A confirmed toggle calls the presenter's collection request, and
 * its CollectionModel result shows a toast and reloads from page 1.
 */
package zennobex.com.lmsc.fuc.main.chat.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.CollectionModel;
import zennobex.com.lmsc.fuc.main.mine.model.follow.FollowAdapter2;
import zennobex.com.lmsc.fuc.main.mine.model.follow.FollowPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol.DividerGridItem;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

public class FollowFragment extends BaseSwipeRefreshFragment<FollowPresenter, BaseModel, FollowModel.DataBean.ListBean> implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * User whose follow list is shown; "0" when the intent has no extra.
     */
    private String mT_user_id;
    private CustomProgress mDeleteProgress;

    @Override
    protected FollowPresenter getChildPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_other;
    }

    @Override
    protected void requestAfterInitData() {
        // Does not call super; it runs only initRequest, which this class leaves empty.
        initRequest();
    }

    @Override
    protected void initRequest() {

    }

    @Override
    protected void initData() {
        mT_user_id = this.mContext.getIntent().getStringExtra("t_user_id");
        if (mT_user_id == null)
            mT_user_id = "0";
        // The first load uses the base class's starting mPage.
        mPresenter.loadData("1", "0", mT_user_id, "", mPage, BasePresenter.RequestMode.FIRST);
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Draws a 10dp divider between rows, converted from dp to pixels.
        mRecyclerView.addItemDecoration(new DividerGridItem(mContext, DisplayUtil.dip2px(mContext, 10), R.color.c_f0f0f0));
        mDeleteProgress = new CustomProgress(mContext);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mChildAdapter.setOnItemClickListener(this);
        mChildAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected BaseQuickAdapter<FollowModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new FollowAdapter2(new ArrayList<FollowModel.DataBean.ListBean>(), mT_user_id);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }


    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof FollowModel) {
            if (mode == BasePresenter.RequestMode.LOADMORE) {
                FollowModel followModel = (FollowModel) model;
                // Null data ends paging. Otherwise mPage is advanced here, because onLoadMore
                // requests mPage without changing it.
                if (followModel.getData() == null) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mPage++;
                    mChildAdapter.addData(followModel.getData().getList());
                    // A page of fewer than 20 rows is taken as the last one.
                    if (followModel.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }

            } else {

                FollowModel followModel = (FollowModel) model;
                // Null data leaves an empty list with the empty view shown.
                if (followModel.getData() == null) {
                    mChildAdapter.setNewData(new ArrayList<FollowModel.DataBean.ListBean>());
                    mChildAdapter.setEmptyView(mEmptyView);
                    return;
                }
                // Load more is enabled only when the total reaches a full page of 20.
                if (followModel.getData().getTotal() >= 20) {
                    setLoadMoreListener();
                }

                // A total of 0 shows the empty view. Otherwise mPage is advanced, so after page 1
                // it becomes 2 and the next onLoadMore asks for page 2.
                if (followModel.getData().getTotal() == 0) {
                    mChildAdapter.setNewData(followModel.getData().getList());
                    mChildAdapter.setEmptyView(mEmptyView);
                } else {
                    mPage++;
                    mChildAdapter.setNewData(followModel.getData().getList());
                }
            }
        } else if (model instanceof CollectionModel) {
            // After a successful toggle, the list is rebuilt from page 1.
            showToast("取消关注成功");
            mPage = 1;
            mPresenter.loadData("1", "0", mT_user_id, "", mPage, BasePresenter.RequestMode.REFRESH);
        }
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;//刷新的时候需要清空已有的数据
        mPresenter.loadData("1", "0", mT_user_id, "", mPage, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    protected void onLoadMore() {
        // Sends the page already advanced by requestSuccess.
        mPresenter.loadData("1", "0", mT_user_id, "", mPage, BasePresenter.RequestMode.LOADMORE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        // The presenter is told the position, then the detail screen opens with the row's id under
        // "seller_uid".
        mPresenter.openLecturerInfo(position);
        Intent intent = new Intent(this.mContext, LecturerInfoActivity.class);
        intent.putExtra("seller_uid", mChildAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The row is read from the adapter passed in, which is the fragment's own adapter.
        final FollowModel.DataBean.ListBean model = (FollowModel.DataBean.ListBean) adapter.getData().get(position);
        // "0" means not yet followed, so the dialog offers to follow; any other value offers to
        // unfollow.
        String string = "0".equals(model.getHasFans()) ? "是否添加关注此用户" : "是否取消关注此用户";
        mDeleteProgress.show(string, "提示", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteProgress.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteProgress.dismiss();
                // Only the id is sent; the list is updated by the reload in the CollectionModel
                // branch, not by editing the row.
                mPresenter.collection(model.getId());//收藏和取消关注共用一个接口

            }
        }, false, null);
    }
}
