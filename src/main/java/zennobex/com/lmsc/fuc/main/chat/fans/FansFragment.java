/*
 * Shows a swipe-to-refresh list of fan users for the user id passed in the host activity's
 * "t_user_id" extra, loaded page by page through FansPresenter and drawn by FansAdapter. Tapping a
 * row opens LecturerInfoActivity for that user. Tapping the row's tv_delete view asks for
 * confirmation, then calls the presenter's collection request to follow or unfollow.
 * requestSuccess handles two results: a FansModel page replaces or extends the list and resets
 * mPage, while a CollectionModel reloads from page 1 with enough rows to cover everything already
 * shown. onCollection flips a single row's hasFans flag in place.
 */
package zennobex.com.lmsc.fuc.main.chat.fans;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.CollectionModel;
import zennobex.com.lmsc.fuc.main.mine.model.fans.FansAdapter;
import zennobex.com.lmsc.fuc.main.mine.model.fans.FansModel;
import zennobex.com.lmsc.fuc.main.mine.model.fans.FansPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.fans.FansView;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol.DividerGridItem;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

public class FansFragment extends BaseSwipeRefreshFragment<FansPresenter, BaseModel, FansModel.DataEntity.ListEntity> implements FansView {

    /**
     * User whose fans are listed; "0" when the intent has no extra. It is also passed to the
     * adapter and to every page request.
     */
    private String mT_user_id;
    /**
     * Confirmation dialog built once in initView and reused for every follow toggle.
     */
    private CustomProgress mDeleteProgress;

    @Override
    protected FansPresenter getChildPresenter() {
        return new FansPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        mChildAdapter.setEmptyView(mEmptyView);
        mChildAdapter.setHeaderAndEmpty(true);
        mRecyclerView.addItemDecoration(new DividerGridItem(mContext, DisplayUtil.dip2px(mContext, 10), R.color.c_f0f0f0));
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                FansModel.DataEntity.ListEntity listBean = mChildAdapter.getData().get(position);
                Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", listBean.getId());
                startActivity(intent);
            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:

                        final FansModel.DataEntity.ListEntity listEntity = mChildAdapter.getData().get(position);
                        // "0" means the row is not yet followed, so the dialog offers to follow;
                        // any other value offers to unfollow.
                        String string = "0".equals(listEntity.getHasFans()) ? "是否添加关注此用户" : "是否取消关注此用户";
                        // The first listener only closes the dialog; the second closes it and
                        // sends the toggle request.
                        mDeleteProgress.show(string, "提示", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDeleteProgress.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDeleteProgress.dismiss();
                                // The position goes to the presenter so it can report back for
                                // that row through onCollection.
                                mPresenter.collection(listEntity.getId(), position);//收藏和取消关注共用一个接口
                            }
                        }, false, null);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // mContext is used as the host activity here, since the extra is read from its intent.
        mT_user_id = mContext.getIntent().getStringExtra("t_user_id");
        if (mT_user_id == null)
            mT_user_id = "0";
        mPresenter.getData(BasePresenter.RequestMode.FIRST, mT_user_id, mPage, mPerPage);
        super.initData();
    }

    @Override
    protected BaseQuickAdapter<FansModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new FansAdapter(new ArrayList<FansModel.DataEntity.ListEntity>(), mT_user_id);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        // A refresh always restarts from the first page.
        mPage = 1;
        mPresenter.getData(BasePresenter.RequestMode.REFRESH, mT_user_id, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage is advanced before the request, so it names the page being fetched.
        mPage++;
        mPresenter.getData(BasePresenter.RequestMode.LOADMORE, mT_user_id, mPage, mPerPage);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_other;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDeleteProgress = new CustomProgress(mContext);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof FansModel) {
            // For load more, a missing or empty list ends paging. A page of fewer than 20 rows is
            // treated as the last one, and a full page of 20 keeps load more active.
            if (mode == BasePresenter.RequestMode.LOADMORE) {
                FansModel fansModel = (FansModel) model;
                if (fansModel.getData() == null || fansModel.getData().getList() == null ||
                        fansModel.getData().getList().size() == 0) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(fansModel.getData().getList());
                    if (fansModel.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {

                FansModel fansModel = (FansModel) model;
                // With no list at all, the rows are cleared and mPage is set to 0.
                if (fansModel.getData() == null || fansModel.getData().getList() == null) {
                    mPage = 0;
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                // mPage is recomputed as the ceiling of rows/20, so 40 rows give 2 and 45 rows
                // give 3. This keeps paging correct after a refresh that fetched more than one
                // page's worth of rows in a single request.
                int i = fansModel.getData().getList().size();
                if (i % 20 == 0) {
                    mPage = i / 20;
                } else {
                    mPage = (i / 20) + 1;
                }
                // Load more is only switched on when the server count reaches a full page.
                if (fansModel.getData().getCount() >= 20) {
                    // 启用上拉加载
                    setLoadMoreListener();
                }

                // The list is replaced in place and then redrawn in full.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(fansModel.getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
        } else if (model instanceof CollectionModel) {
            //拿到本页内容
            int pageSize = 20;
            // After a follow toggle, page 1 is reloaded with a size of at least 20, or the current
            // row count if larger. For example, 45 loaded rows are fetched back as one request of
            // 45, so the list keeps its length, and the FansModel branch then sets mPage to 3.
            if (mChildAdapter.getData().size() > 20)
                pageSize = mChildAdapter.getData().size();
            mPage = 1;
            mPresenter.getData(BasePresenter.RequestMode.REFRESH, mT_user_id, mPage, pageSize);
        }
    }

    @Override
    public void onCollection(int position) {
        FansModel.DataEntity.ListEntity listEntity = mChildAdapter.getData().get(position);
        // "0" becomes "1" and any other value becomes "0". Only this row is redrawn.
        listEntity.setHasFans(TextUtils.equals("0", listEntity.getHasFans()) ? "1" : "0");
        mChildAdapter.notifyItemChanged(position);
    }

}
