/*
 * Lists paged resources and lets the user pick what to return to the hosting activity.
 * mChildAdapter, mPresenter, mPage and mPerPage are inherited from the swipe-refresh base
 * fragment. requestAfterInitData installs the row click and starts the first load through
 * SelectPPTPresenter, whose replies arrive in requestSuccess. A row tap returns that one entry
 * under "ppt" with RESULT_OK and finishes the activity, while submit returns every checked entry
 * as a list. Refresh resets mPage to 1, and load-more raises it before each request.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.selectppt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class SelectPPTFragment extends BaseSwipeRefreshFragment<SelectPPTPresenter, BaseModel, MusicModel.DataEntity.ListEntity> {

    /**
     * These fields are filled by SelectPPTFragment_ViewBinding, so they stay null until binding
     * runs and are nulled again on unbind.
     */
    @BindView(R.id.ll_submit)
    LinearLayout mLlSubmit;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;
    @BindView(R.id.check_box_all)
    CheckBox mCheckBoxAll;
    @BindView(R.id.rl_check_all)
    RelativeLayout mRlCheckAll;

    @Override
    protected SelectPPTPresenter getChildPresenter() {
        return new SelectPPTPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                // position indexes the adapter's current list, which requestSuccess replaces on
                // refresh and extends on load-more.
                MusicModel.DataEntity.ListEntity listEntity = mChildAdapter.getData().get(position);
                Intent intent = new Intent();
                // A single entry is put here, while submit puts an ArrayList under the same "ppt"
                // key.
                intent.putExtra("ppt", listEntity);
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        });
        // The presenter maps FIRST mode to a view-style progress indicator.
        mPresenter.getResource(BasePresenter.RequestMode.FIRST, mPage, mPerPage);
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // Replies of any other model type are ignored.
        if (baseModel instanceof MusicModel) {
            MusicModel musicModel = (MusicModel) baseModel;
            // The total is shown only when the response carries data.
            if (musicModel.getData() != null) {
                mTvTotal.setText("本地课件共" + musicModel.getData().getCount() + "个");
            }
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                if (musicModel.getData() != null && musicModel.getData().getList() != null && musicModel.getData().getList().size() != 0) {
                    mChildAdapter.addData(musicModel.getData().getList());
                    // A page shorter than 20 entries ends paging: 13 new entries call loadMoreEnd,
                    // while 20 call loadMoreComplete and allow another load. The 20 is fixed here
                    // and not read from mPerPage.
                    if (musicModel.getData().getList().size() < 20) {
                        //数据全部加载完毕
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        //成功获取更多数据
                        mChildAdapter.loadMoreComplete();
                    }
                } else {
                    // A missing or empty page also ends paging.
                    mChildAdapter.loadMoreEnd(false);
                }

            } else if (musicModel.getData() != null) {
                //刷新  判断初始页面 以及全部加载页数
                int i = musicModel.getData().getList().size();
                // mPage becomes the number of 20-entry pages the list fills, rounded up. For
                // example, 45 entries give 45 / 20 + 1 = 3, 40 give 2 and 0 give 0, so the next
                // load-more asks for the page after them.
                if (i % 20 == 0) {
                    mPage = i / 20;
                } else {
                    mPage = i / 20 + 1;
                }
                // Load-more is hooked up only when the reported total count is at least 20. With
                // fewer, the list is shown without paging.
                if (musicModel.getData().getCount() >= 20) {
                    setLoadMoreListener();
                }
                // The adapter's own list is cleared and refilled in place, then
                // notifyDataSetChanged redraws every row.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(musicModel.getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R.id.ll_submit, R.id.rl_check_all, R.id.tv_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the ll_submit case does any work, and the other bound views reach empty
            // branches.
            case R.id.ll_submit:
                submit();
            case R.id.tv_total:

                break;
            case R.id.rl_check_all:

                break;
            default:
                break;
        }
    }

    /**
     * Collects the checked entries in list order. With none checked, no result is set, so the
     * activity finishes with the result it already holds, which is RESULT_CANCELED if none was set
     * before.
     */
    private void submit() {
        ArrayList<MusicModel.DataEntity.ListEntity> listEntities = new ArrayList<>();
        for (MusicModel.DataEntity.ListEntity listEntity : mChildAdapter.getData()) {
            if (listEntity.isChecked()) {
                listEntities.add(listEntity);
            }
        }
        if (listEntities.size() != 0) {
            Intent intent = new Intent();
            intent.putExtra("ppt", listEntities);
            mContext.setResult(Activity.RESULT_OK, intent);
        }
        mContext.finish();
    }

    /**
     * Flips the select-all box, then copies its new state onto every entry and redraws. An
     * unchecked box becomes checked, and every row's flag becomes true.
     */
    private void checkAll() {
        mCheckBoxAll.setChecked(!mCheckBoxAll.isChecked());
        for (MusicModel.DataEntity.ListEntity listEntity : mChildAdapter.getData()) {
            listEntity.setChecked(mCheckBoxAll.isChecked());
        }
        mChildAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_select_ppt;
    }

    @Override
    protected BaseQuickAdapter<MusicModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        // The adapter starts empty, and rows arrive only through requestSuccess.
        return new SelectPPTAdapter(new ArrayList<MusicModel.DataEntity.ListEntity>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    public void changeMode(int mode) {

    }

    @Override
    protected void onChildRefresh() {
        // Refresh always reloads from page 1, and requestSuccess then recomputes mPage from the
        // size of the returned list.
        mPage = 1;
        mPresenter.getResource(BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage is raised before the request, so it names the page being asked for.
        mPage++;
        mPresenter.getResource(BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }
}
