/*
 * Shows a paged list of reward records for the id passed in the intent extra "id", with a sum of
 * their reward amounts above the list. Every request goes through WawrdDetailPresenter.withdraw,
 * and results come back in requestSuccess. On load-more it appends rows; otherwise it replaces
 * them. It advances mPage only after a non-empty page and then re-sums every loaded row. A page of
 * fewer than 20 rows counts as the last one.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class WawrdDetailActivity extends BaseSwipeRefreshActivity<WawrdDetailPresenter ,WawrdDetailModel, WawrdDetailModel.DataBean.ListBean> {

    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.ll)
    LinearLayout mLl;
    /**
     * Read once in requestAfterInitData, so that call must come before any refresh or load-more,
     * which reuse it.
     */
    private String mId;

    @Override
    protected Object getChildView() {
        return R.layout.activity_wawrd_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"猎头奖励");
        mLl.setVisibility(View.VISIBLE);

        int spacing = DisplayUtil.dip2px(this, 1);
        // A 1dp gap goes in the first SpacesItemDecoration slot, and the other three sides get
        // zero.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spacing, 0, 0, 0));
    }

    @Override
    protected WawrdDetailPresenter getChildPresenter() {
        return new WawrdDetailPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        mId = getIntent().getStringExtra("id");
        mPresenter.withdraw(mPage, mId, BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return  new WawrdDetailAdapter(null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts at page 1, and requestSuccess bumps it to 2 once a non-empty first page
        // arrives.
        mPage = 1;
        mPresenter.withdraw(mPage, mId, BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onLoadMore() {
        // mPage is not advanced here; requestSuccess advances it only when a page with a list
        // arrives, so a failed load-more asks for the same page again.
        mPresenter.withdraw(mPage, mId, BasePresenter.RequestMode.LOADMORE);
    }

    @Override
    public void requestSuccess(WawrdDetailModel model, BasePresenter.RequestMode mode) {
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData().getList() == null) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mPage++;
                mChildAdapter.addData(model.getData().getList());
                // A short page ends paging: 12 rows are appended, then loadMoreEnd stops further
                // requests.
                if (model.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // Load-more is wired up only when the first page is full, 20 rows or more.
            if (model.getData().getList() != null && model.getData().getList().size() >= 20) {
                setLoadMoreListener();
            }
            // With no rows, mPage stays where it was and the empty view is shown.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                mChildAdapter.setNewData(model.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                mPage++;
                mChildAdapter.setNewData(model.getData().getList());
            }
        }
        // Sums every row in the adapter, not just the new page. For example, "1.5" plus "2" shows
        // "¥3.5", and a whole sum such as 3 shows "¥3.0". A reward_amount that Float.parseFloat
        // cannot read throws.
        List<WawrdDetailModel.DataBean.ListBean> data = mChildAdapter.getData();
        if (data != null) {
            float total = 0;
            for (WawrdDetailModel.DataBean.ListBean datum : data) {
                float reward = Float.parseFloat(datum.getReward_amount());
                total += reward;
            }
            mTotal.setText("¥" + total);
        }

    }

}
