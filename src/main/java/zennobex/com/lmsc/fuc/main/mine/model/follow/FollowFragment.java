/*
 * Shows a paged, swipe-refreshable list of followed users, a total-count line, and a per-row
 * follow toggle. initData reads t_user_id from the host Activity's intent and asks FollowPresenter
 * for the first page. Replies arrive in requestSuccess, which tells list pages (FollowModel) apart
 * from toggle replies (CollectionModel). mPage holds the next page to request: refresh resets it
 * to 1, each non-empty page adds one, and a toggle reply resets it and reloads. Row taps open the
 * lecturer page; button taps are confirmed in a dialog before the presenter sends the toggle.
 */
package zennobex.com.lmsc.fuc.main.mine.model.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.CollectionModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol.DividerGridItem;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

public class FollowFragment extends BaseSwipeRefreshFragment<FollowPresenter,BaseModel,FollowModel.DataBean.ListBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * A single confirmation dialog, created in initView and reused for every button tap.
     */
    private CustomProgress             mDeleteProgress;
    /**
     * Owner id sent with every list request; it is "0" when the intent carries no t_user_id.
     */
    private String                     mT_user_id;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;

    @Override
    protected FollowPresenter getChildPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initData() {
        // Calling getIntent on mContext reads the extra from the hosting Activity, not from
        // fragment arguments.
        mT_user_id = mContext.getIntent().getStringExtra("t_user_id");
        if (mT_user_id == null) {
            mT_user_id = "0";
        }
        // The arguments are type "1", favorites_id "0", the owner id, an empty title and the
        // current page. FIRST mode makes the presenter show its VIEW progress.
        mPresenter.loadData("1",
                                                "0",
                                                mT_user_id,
                            "",
                                                mPage,
                                                BasePresenter.RequestMode.FIRST);
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDeleteProgress = new CustomProgress(mContext);
        // Adds a 10dp gap, converted to pixels and coloured c_f0f0f0, between rows.
        mRecyclerView.addItemDecoration(new DividerGridItem(mContext, DisplayUtil.dip2px(mContext, 10f), R.color.c_f0f0f0));

    }

    @Override
    protected void initListener() {
        super.initListener();
        mChildAdapter.setOnItemClickListener(this);
        mChildAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected BaseQuickAdapter<FollowModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new FollowAdapter2(new ArrayList<>(),mT_user_id);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof FollowModel) {
            // A load-more reply with null data ends paging. Otherwise the rows are appended and
            // mPage advances. A page shorter than 20 rows counts as the last one: 13 rows ends
            // paging, while exactly 20 keeps it open.
            if (mode == BasePresenter.RequestMode.LOADMORE) {
                FollowModel followModel = (FollowModel) model;
                if (null == followModel.getData()) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mPage++;
                    mChildAdapter.addData(followModel.getData().getList());
                    if (followModel.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                FollowModel followModel = (FollowModel) model;
                // Load-more is enabled only when the first or refreshed page has at least 20 rows.
                if (followModel.getData() != null && followModel.getData().getList().size() >= 20) {
                    setLoadMoreListener();
                }
                // Null data and an empty list both show the empty view. Only a non-empty page
                // advances mPage, so the next load-more asks for page 2.
                if (null == followModel.getData()) {
                    mChildAdapter.setNewData(new ArrayList<>());
                    mChildAdapter.setEmptyView(mEmptyView);
                } else if (followModel.getData().getList().size() == 0) {
                    mChildAdapter.setNewData(followModel.getData().getList());
                    mChildAdapter.setEmptyView(mEmptyView);
                } else {
                    mPage++;
                    mChildAdapter.setNewData(followModel.getData().getList());
                }
            }
            // The header shows the server's count, not the number of loaded rows.
            if (((FollowModel) model).getData() != null) {
                mTvFollow.setText("共关注了"+((FollowModel) model).getData().getCount()+"个人");
            }
        } else if (model instanceof CollectionModel) {
            showToast("取消关注成功");
            mPage = 1;
            mPresenter.loadData("1",
                                                    "0",
                                                    mT_user_id,
                                "",
                                                    mPage,
                                                    BasePresenter.RequestMode.REFRESH);
        }
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        mPresenter.loadData("1",
                                                "0",
                                                mT_user_id,
                                "",
                                                mPage,
                                                BasePresenter.RequestMode.REFRESH);
    }

    @Override
    protected void onLoadMore() {
        // Uses mPage as it was advanced by the last non-empty page.
        mPresenter.loadData("1",
                                                "0",
                                                mT_user_id,
                                "",
                                                mPage,
                                                BasePresenter.RequestMode.LOADMORE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        mPresenter.openLecturerInfo(position);
        // Opens the lecturer page for the tapped user, with the row id passed as seller_uid.
        Intent intent = new Intent(mContext,LecturerInfoActivity.class);
        intent.putExtra("seller_uid",mChildAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The prompt follows the same hasFans rule as the adapter's button label.
        FollowModel.DataBean.ListBean item = (FollowModel.DataBean.ListBean) adapter.getData().get(position);
        String tip = "";
        if ("0".equals(item.getHasFans())) {
            tip = "是否添加关注此用户";
        }else {
            tip = "是否取消关注此用户";
        }
        mDeleteProgress.show(tip, "提示", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteProgress.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteProgress.dismiss();
                // The second listener dismisses and then sends the toggle for the row captured at
                // tap time. The first listener only dismisses.
                mPresenter.collection(item.getId());
            }
        }, false, null);

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_follow2;
    }

    @Override
    protected void initRequest() {

    }
}
