/*
 * Shows a paged list of a user's fans under a header with the total count. Tapping a fan opens
 * that fan's profile, and the button on a row follows or unfollows the fan after a confirmation
 * dialog. initData reads the owner ID from the hosting activity's intent and requests the first
 * page; refresh and load-more fetch pages through FansPresenter, and each response lands in
 * requestSuccess. A follow toggle goes through FansPresenter.collection, which calls onCollection
 * on success to flip that row's flag in place.
 */
package zennobex.com.lmsc.fuc.main.mine.model.fans;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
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

/**
 * 粉丝
 */

public class FansFragment extends BaseSwipeRefreshFragment<FansPresenter, BaseModel, FansModel.DataEntity.ListEntity> implements FansView {

    /**
     * Confirmation dialog for the follow toggle, created in initView and reused for every tap.
     */
    private CustomProgress mDeleteProgress;
    /**
     * ID of the user whose fans are shown; "0" stands for the current user, and the value is also
     * handed to the adapter.
     */
    private String mT_user_id;

    /**
     * Header text that shows the total fan count; FansFragment_ViewBinding binds it.
     */
    @BindView(R.id.tv_fans_count) TextView mTvFans;
    @Override
    protected FansPresenter getChildPresenter() {
        return new FansPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        // Lets the base class run first, then gives mChildAdapter its empty view, divider and
        // click handling.
        super.requestAfterInitData();
        mChildAdapter.setEmptyView(mEmptyView);
        mChildAdapter.setHeaderAndEmpty(true);
        // Adds a 10dp divider in colour c_f0f0f0 between rows, converted to pixels for the device.
        mRecyclerView.addItemDecoration(new DividerGridItem(mContext, DisplayUtil.dip2px(mContext, 10), R.color.c_f0f0f0));
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                // Opens the fan's profile screen and passes the fan's id under the seller_uid key.
                FansModel.DataEntity.ListEntity item = (FansModel.DataEntity.ListEntity) mChildAdapter.getData().get(position);
                Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", item.getId());
                startActivity(intent);


            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Only the follow button is handled; taps on other child views are ignored.
                    case R.id.tv_delete:
                        final FansModel.DataEntity.ListEntity listEntity = (FansModel.DataEntity.ListEntity) mChildAdapter.getData().get(position);
                        String tips;
                        // Words the question by the current state: a fan not yet followed gets the
                        // follow question, any other value gets the unfollow question.
                        if ("0".equals(listEntity.getHasFans())) {
                            tips = "是否添加关注此用户";
                        } else {
                            tips = "是否取消关注此用户";
                        }
                        // The first listener only closes the dialog; the second closes it and
                        // sends the toggle request for this fan and row.
                        mDeleteProgress.show(tips, "提示", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDeleteProgress.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDeleteProgress.dismiss();
                                mPresenter.collection(listEntity.getId(), position);
                            }
                        }, false, null);

                        break;
                }
            }

        });

    }

    @Override
    protected void initData() {
        //获取TUserID
        mT_user_id = mContext.getIntent().getStringExtra("t_user_id");
        // No extra means the current user's fans, stored as "0".
        if (mT_user_id == null) {
            mT_user_id = "0";//自己
        }
        // Requests page mPage with mPerPage rows in FIRST mode, which FansPresenter shows with a
        // progress view. getChildAdapter reads mT_user_id, so the field must be assigned before
        // the adapter is built.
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
        // A refresh starts paging again at page 1.
        mPage = 1;
        mPresenter.getData(BasePresenter.RequestMode.REFRESH, mT_user_id, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // Moves to the next page before asking for it; requestSuccess appends the result.
        mPage++;
        mPresenter.getData(BasePresenter.RequestMode.LOADMORE, mT_user_id, mPage, mPerPage);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        mDeleteProgress = new CustomProgress(mContext);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Page size for the paging math below. This local shadows any inherited mPerPage inside
        // the method only, so the value sent with requests elsewhere is unaffected.
        int mPerPage = 20;
        if (model instanceof FansModel) {
            // Load-more replies are appended, while a missing or empty list ends paging without
            // adding rows.
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                if (((FansModel) model).getData() == null || ((FansModel) model).getData().getList() == null || ((FansModel) model).getData().getList().size() == 0) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(((FansModel) model).getData().getList());
                    // A short page is taken as the last one: 13 rows against a page size of 20
                    // ends loading, while exactly 20 marks this load complete and allows another.
                    if (((FansModel) model).getData().getList().size() < mPerPage) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else if (((FansModel) model).getData() == null || ((FansModel) model).getData().getList() == null) {
                // A first load or refresh with no data object or no list empties the rows.
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
            } else {
                Log.i("requestSuccess", "((FansModel) model).getData().getList().size()=" + ((FansModel) model).getData().getList().size());
                // Derives mPage from the number of rows returned, rounding up. 45 rows gives 45 /
                // 20 + 1 = 3, 40 rows gives 2, and 0 rows gives 0, so the next load-more asks for
                // page 1.
                int fansNumber = ((FansModel) model).getData().getList().size();
                if (fansNumber % mPerPage == 0) {
                    mPage = fansNumber / mPerPage;

                } else {
                    mPage = (fansNumber / mPerPage) + 1;
                }
                // Load-more is enabled only when the server's total count reaches one page; a
                // count of 12 leaves it off.
                if (((FansModel) model).getData().getCount() >= mPerPage) {
                    setLoadMoreListener();
                }
                // Replaces the rows in place and redraws the whole list.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(((FansModel) model).getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
            // Shows the server's total count in the header whenever the reply has a data object,
            // whatever the request mode.
            if (((FansModel) model).getData() != null) {
                mTvFans.setText("共" + ((FansModel) model).getData().getCount() + "人个关注了你");
            }
        } else {
            // A CollectionModel reply triggers a full reload from page 1.
            if (model instanceof CollectionModel) {
                mPage = 1;//加载第一页
                // Widens the page to cover every row already shown: with 45 rows the reload asks
                // for one page of 45, and with 20 or fewer it asks for one page of 20.
                if (mChildAdapter.getData().size() > 20) {
                    mPerPage = mChildAdapter.getData().size();
                }
                mPresenter.getData(BasePresenter.RequestMode.REFRESH, mT_user_id, mPage, mPerPage);
            }


        }
    }

    @Override
    public void onCollection(int position) {
        // Flips the row's follow flag after a successful request: "0" becomes "1", and any other
        // value, including null, becomes "0". Only that row is redrawn.
        FansModel.DataEntity.ListEntity listEntity = (FansModel.DataEntity.ListEntity) mChildAdapter.getData().get(position);
        listEntity.setHasFans(TextUtils.equals("0", listEntity.getHasFans()) ? "1" : "0");
        mChildAdapter.notifyItemChanged(position);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_fans;
    }
}
