/*
 * Shows the list of gifts the user sent, paging through them 20 rows at a time. Every request goes
 * through GoldGiftPresenter with the "out" type and the inherited mPage and mPerPage counters. The
 * first load, pull-to-refresh and load-more each pass a different RequestMode. setNewData uses
 * that mode to decide whether results replace the adapter's list or extend it. Refresh resets
 * mPage to 1 before asking, while load-more increments it first.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.childfragment.sendout;

import java.util.ArrayList;

import zennobex.com.lmsc.fuc.main.mine.baseui.SingleSwipeRefreshFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.GoldGiftModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.GoldGiftPresenter;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 我的钱包中的我的金币Fragment下的送出的礼物列表
 */

public class SendoutGiftFragment extends SingleSwipeRefreshFragment<GoldGiftPresenter, GoldGiftModel, GoldGiftModel.DataEntity.ListEntity> {

    @Override
    protected void setNewData(GoldGiftModel model, BasePresenter.RequestMode mode) {
        // Load-more results are appended to the list, and an empty or missing list ends paging.
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData() == null || model.getData().getList() == null || model.getData().getList().size() == 0) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.addData(model.getData().getList());

                // A page with fewer than 20 rows is taken as the last one, so paging stops. A full
                // page of 20 leaves load-more open. This 20 is fixed and does not read mPerPage.
                if (model.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // For first and refresh loads, missing data empties the list instead of leaving stale
            // rows on screen.
            if (model.getData() == null || model.getData().getList() == null) {
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            // mPage becomes the number of 20-row pages already shown, rounded up: 40 rows gives 2
            // and 41 gives 3. The next load-more then increments from there.
            int total = model.getData().getList().size();
            if (total % 20 == 0) {
                mPage = total / 20;
            } else {
                mPage = total / 20 + 1;
            }
            // Load-more is only attached when the count reported with the data is at least 20.
            if (model.getData().getCount() >= 20) {
                setLoadMoreListener();
            }

            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(model.getData().getList());
            mChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void requestAfterInitData() {
        mPresenter.goldGift("out", BasePresenter.RequestMode.FIRST, mPage, mPerPage);
    }

    @Override
    protected BaseQuickAdapter<GoldGiftModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new GoldGiftOutAdapter(new ArrayList<>());
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        mPresenter.goldGift("out", BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        mPage++;
        mPresenter.goldGift("out", BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }

    @Override
    protected GoldGiftPresenter getChildPresenter() {
        return new GoldGiftPresenter(this);
    }
}
