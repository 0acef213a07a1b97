/*
 * Lists received gifts by requesting gift type in through GoldGiftPresenter and feeding each
 * result to GoldGiftInAdapter through setNewData. The first load and a refresh replace the list
 * and set mPage from its size. Load-more advances mPage and appends the next page.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.childfragment.received;

import java.util.ArrayList;

import zennobex.com.lmsc.fuc.main.mine.baseui.SingleSwipeRefreshFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.GoldGiftModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.GoldGiftPresenter;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class ReceivedGiftFragment extends SingleSwipeRefreshFragment<GoldGiftPresenter, GoldGiftModel,GoldGiftModel.DataEntity.ListEntity> {

    @Override
    protected void setNewData(GoldGiftModel model, BasePresenter.RequestMode mode) {
        // On load-more, an absent or empty page ends paging. A page shorter than 20 is appended
        // and then ends paging, while a full page of 20 leaves more loading possible.
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData() == null ||model.getData().getList() == null|| model.getData().getList().size() == 0) {
                mChildAdapter.loadMoreEnd(false);
                return;
            }
            mChildAdapter.addData(model.getData().getList());
            if (model.getData().getList().size() < 20) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mChildAdapter.loadMoreComplete();
            }
        } else {
            // When a first load or refresh returns no data or no list, the displayed list is
            // emptied instead of keeping stale rows.
            if (model.getData() == null || model.getData().getList() == null) {
                mChildAdapter.getData().clear();
                mChildAdapter.notifyDataSetChanged();
                return;
            }
            // Derive the current page from the number of loaded items (20 per page)
            int count = model.getData().getList().size() % 20;
            // For 45 items, 45 % 20 is 5, so mPage is 45 / 20 + 1 = 3. For 40 items, mPage is 2.
            // An empty list gives 0, so the next load-more requests page 1.
            if (count == 0) {
                mPage = model.getData().getList().size() / 20;
            } else {
                mPage = model.getData().getList().size() / 20 + 1;
            }
            // Load-more is attached only when the response's count is at least 20.
            if (model.getData().getCount() >= 20) {
                setLoadMoreListener();
            }
            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(model.getData().getList());
            mChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected GoldGiftPresenter getChildPresenter() {
        return new GoldGiftPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        mPresenter.goldGift("in",BasePresenter.RequestMode.FIRST,mPage,mPerPage);
    }

    @Override
    protected BaseQuickAdapter<GoldGiftModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new GoldGiftInAdapter(new ArrayList<>());
    }

    @Override
    protected void onChildRefresh() {
        // A refresh restarts from page 1, and setNewData then recomputes mPage from the list it
        // receives.
        mPage = 1;
        mPresenter.goldGift("in",BasePresenter.RequestMode.REFRESH,mPage,mPerPage);
    }

    @Override
    protected void onLoadMore() {
        mPage++;
        mPresenter.goldGift("in",BasePresenter.RequestMode.LOADMORE,mPage,mPerPage);
    }
}
