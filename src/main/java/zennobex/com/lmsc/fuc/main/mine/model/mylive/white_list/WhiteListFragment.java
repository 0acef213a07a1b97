/*
 * Shows a paged white list and lets the user remove entries from it. Each resume reloads the list
 * from page 1 in FIRST mode, pull-to-refresh uses REFRESH, and scrolling uses LOADMORE. The
 * presenter passes all results to requestSuccess, which tells them apart by model type: a
 * WhiteListModel fills the list, and any other result is taken as a completed removal and triggers
 * a reload. mPage is shared across these paths and records the last 20-row page the list holds.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol.DividerGridItem;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

public class WhiteListFragment extends BaseSwipeRefreshFragment<WhiteListPresenter, BaseModel, WhiteListModel.DataEntity.ListEntity> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Shows the server's total count, which is set whenever a list result carries data.
     */
    @BindView(R.id.tv_white)
    TextView mTvWhite;
    /**
     * Read from the host activity's intent in initView and passed as arguments to every request.
     */
    private String mType, mId;
    /**
     * One confirmation dialog, created once and reused for every delete tap.
     */
    private CustomProgress mDeleteProgress;

    @Override
    protected int getChildView() {
        return R.layout.fragment_white_list;
    }

    // 当前的泛型代表当前Fragment用的哪个Presenter
    @Override
    protected WhiteListPresenter getChildPresenter() {
        return new WhiteListPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        mChildAdapter.setEmptyView(mEmptyView);
        mChildAdapter.setHeaderAndEmpty(true);
        mRecyclerView.addItemDecoration(new DividerGridItem(mContext, DisplayUtil.dip2px(mContext,10), R.color.c_f0f0f0));
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, asking for at least 20 rows and at most the number
        // already shown rounded up to whole pages of 20, so the rows already loaded stay in view
        // (e.g. 45 shown gives one page of 60).
        mPage = 1;
        // 至少按20条一页重新拉取，保证已加载的条目全部刷新
        int perPage = mChildAdapter.getData().size() > 20 ? (mChildAdapter.getData().size() + 19) / 20 * 20 : 20;
        // FIRST mode makes the presenter show its full-view progress during this reload.
        mPresenter.whiteList(mId, mType, BasePresenter.RequestMode.FIRST, mPage, perPage);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getActivity().getIntent().getStringExtra("type");
        mId = getActivity().getIntent().getStringExtra("id");
        mDeleteProgress = new CustomProgress(mContext);
        mRecyclerView.addItemDecoration(new DividerGridItem(mContext, DisplayUtil.dip2px(mContext,10), R.color.c_f0f0f0));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Row taps do nothing; only the delete button, through the child listener, starts any
        // action.
        mChildAdapter.setOnItemClickListener(this);
        mChildAdapter.setOnItemChildClickListener(this);
    }

    // 设置适配器
    @Override
    protected BaseQuickAdapter<WhiteListModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new WhiteListAdapter(new ArrayList<WhiteListModel.DataEntity.ListEntity>());
    }

    // 设置列表的布局类型
    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode requestMode) {
        // Only whiteSave responses arrive here as something other than a WhiteListModel, so the
        // else branch treats them as a removal.
        if(data instanceof WhiteListModel){
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                WhiteListModel model = (WhiteListModel) data;
                // An empty or missing page ends paging without adding any rows.
                if (model.getData() == null || model.getData().getList() == null || model.getData().getList().size()==0) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(model.getData()
                            .getList());
                    // A page shorter than 20 rows is taken as the last one. For example, 13 rows
                    // are appended and paging then ends.
                    if (model.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                WhiteListModel model = (WhiteListModel) data;
                // With no data, the list is cleared and the method returns early, so the count
                // label keeps its old text.
                if (model.getData() == null || model.getData().getList() == null) {
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                // Sets mPage to the number of 20-row pages now loaded, so the next load-more asks
                // for the page after them. For example, 45 rows give 3, 40 rows give 2, and 0 rows
                // give 0, which makes the next request page 1.
                int size = model.getData().getList().size();
                if (size % 20 == 0) {
                    mPage = size / 20;
                } else {
                    mPage = size / 20 + 1;
                }
                // Paging is switched on only when the server's total count is at least 20.
                if (model.getData().getCount() >= 20) {
                    setLoadMoreListener();
                }

                // Replaces the adapter's rows in place instead of appending, because the FIRST and
                // REFRESH results start from page 1.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(model.getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
            if (((WhiteListModel)data).getData() != null) {
                mTvWhite.setText("白名单共"+((WhiteListModel)data).getData().getCount()+"个人");
            }
        }else {
            // After a removal, reloads from page 1 with the same page-size rule as onResume, in
            // REFRESH mode so no full-view progress is shown.
            showToast("取消权限成功");
            mPage = 1;
            int perPage = mChildAdapter.getData().size() > 20 ? (mChildAdapter.getData().size() + 19) / 20 * 20 : 20;
            mPresenter.whiteList(mId, mType, BasePresenter.RequestMode.REFRESH, mPage, perPage);
        }
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        // Pull-to-refresh uses the base class page size mPerPage rather than the rounded size used
        // on resume.
        mPresenter.whiteList(mId, mType, BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage is advanced before the request, so the request asks for the page after the last
        // one counted.
        mPage++;
        mPresenter.whiteList(mId, mType, BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is captured here so the confirm handler removes the user whose delete button was
        // tapped.
        WhiteListModel.DataEntity.ListEntity data
                = (WhiteListModel.DataEntity.ListEntity) adapter.getData().get(position);
        mDeleteProgress.show("是否取消此用户权限", "提示", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteProgress.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteProgress.dismiss();
                // The result comes back through requestSuccess's non-list branch, which shows a
                // toast and reloads the list.
                mPresenter.whiteSave(mId, mType, data.getId());
            }
        }, false, null);
    }
}
