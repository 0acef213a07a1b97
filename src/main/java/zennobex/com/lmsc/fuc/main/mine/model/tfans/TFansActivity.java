/*
 * Shows a paged, swipe-to-refresh list of fans under a header with their total count. The layout
 * manager, adapter and presenter are handed to BaseSwipeRefreshActivity through the getChild
 * hooks. Requests go through TFansPresenter.loadData, and results come back to requestSuccess with
 * the mode they were sent with. The inherited mPage holds the next page to fetch: refresh resets
 * it to 1 and each accepted page advances it, so load-more asks for the page after the last one
 * received.
 */
package zennobex.com.lmsc.fuc.main.mine.model.tfans;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class TFansActivity extends BaseSwipeRefreshActivity<TFansPresenter, TFansModel, TFansModel.DataBean.ListBean> {

    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_tfans;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "我的铁粉");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        // The first load shows the view-style progress and uses whatever mPage currently holds.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mPage);
    }

    @Override
    protected TFansAdapter getChildAdapter() {
        return new TFansAdapter();
    }

    @Override
    protected TFansPresenter getChildPresenter() {
        return new TFansPresenter(this);
    }



    @Override
    protected void onChildRefresh() {
        // Resetting before a FIRST request makes requestSuccess replace the rows rather than
        // append them.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage);
    }

    @Override
    protected void onLoadMore() {
        // No progress indicator is shown while paging, and mPage was already advanced by the
        // previous success.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mPage);
    }

    @Override
    public void requestSuccess(TFansModel o, BasePresenter.RequestMode requestMode) {
        mTvNumber.setText("铁杆粉丝（" + o.getData().getCount()+ "）");
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            // A null list on load-more ends paging; on a first load a null list shows the empty
            // view.
            if (o.getData().getList() == null) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mPage++;
                mChildAdapter.addData(o.getData().getList());
                // A page shorter than 20 is treated as the last one: 7 items end loading, while
                // exactly 20 keep it open so the next scroll fetches mPage.
                if (o.getData().getList().size()  < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // Paging is enabled only when the first page is full, so a first page of 5 never
            // triggers load-more.
            if (o.getData().getList() != null && o.getData().getList().size() >= 20) {
                setLoadMoreListener();
            }
            if (o.getData().getList() == null || o.getData().getList().size()  == 0) {
                // The null or empty list is still set, so rows from an earlier load are cleared
                // before the empty view appears.
                mChildAdapter.setNewData(o.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                // After a refresh mPage goes from 1 to 2, the page the first load-more will
                // request.
                mPage++;
                mChildAdapter.setNewData(o.getData().getList());
            }
        }
    }
}
