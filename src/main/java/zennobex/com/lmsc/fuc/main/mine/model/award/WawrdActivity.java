/*
 * Screen that shows the user's headhunter records as a paged, pull-to-refresh list, where a full
 * page holds 20 items. mPage is the shared paging cursor: refresh sets it to 1, each non-empty
 * response adds one, and load-more requests the current value. Tapping a row opens the detail
 * screen for that record's target user.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.award.detail.WawrdDetailActivity;
import zennobex.com.lmsc.fuc.main.mine.model.award.detail.WawrdDetailPresenter;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class WawrdActivity
    extends BaseSwipeRefreshActivity<WawrdDetailPresenter, WawrdModel, WawrdModel.DataBean.ListBean> {

  /**
   * Example: after a refresh returns 20 items, load-more is enabled and mPage goes from 1 to 2; a
   * later load-more that returns 7 items appends them, moves mPage to 3 and ends paging.
   */
  @Override public void requestSuccess(WawrdModel model, BasePresenter.RequestMode requestMode) {
    if (requestMode == BasePresenter.RequestMode.LOADMORE) {
      // A null list on load-more ends paging; on first load or refresh, it shows the empty view.
      if (model.getData().getList() == null) {
        mChildAdapter.loadMoreEnd(false);
      } else {
        mPage++;
        mChildAdapter.addData(model.getData().getList());
        // A short page means there is nothing left to fetch.
        if (model.getData().getList().size() < 20) {
          mChildAdapter.loadMoreEnd(false);
        } else {
          mChildAdapter.loadMoreComplete();
        }
      }
    } else {
      // Load-more is switched on only when the first page comes back full.
      if (model.getData().getList() != null && model.getData().getList().size() >= 20) {
        setLoadMoreListener();
      }
      // An empty or null first page shows the empty view and leaves mPage unchanged.
      if (model.getData().getList() == null || model.getData().getList().size() == 0) {
        mChildAdapter.setNewData(model.getData().getList());
        mChildAdapter.setEmptyView(mEmptyView);
      } else {
        mPage++;
        mChildAdapter.setNewData(model.getData().getList());
      }
    }
  }

  /**
   * The presenter and the layout are the same ones the detail screen uses.
   */
  @Override protected WawrdDetailPresenter getChildPresenter() {
    return new WawrdDetailPresenter(this);
  }

  @Override protected Object getChildView() {
    return R.layout.activity_wawrd_detail;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    setToolbar(true, "我的猎头");
  }

  @Override protected void requestAfterInitData() {
    mPresenter.headhunter(mPage, BasePresenter.RequestMode.FIRST);
  }

  @Override protected BaseQuickAdapter<WawrdModel.DataBean.ListBean, BaseViewHolder> getChildAdapter() {
    return new WawrdAdapter(new ArrayList<WawrdModel.DataBean.ListBean>());
  }

  @Override protected RecyclerView.LayoutManager getChildManager() {
    return new LinearLayoutManager(this);
  }

  @Override protected void onChildRefresh() {
    // Resetting to 1 before the FIRST request means the response's mPage++ makes the next
    // load-more ask for page 2.
    mPage = 1;
    mPresenter.headhunter(mPage, BasePresenter.RequestMode.FIRST);
  }

  @Override protected void onLoadMore() {
    // mPage already points at the next unfetched page, because every successful response advanced
    // it.
    mPresenter.headhunter(mPage, BasePresenter.RequestMode.LOADMORE);
  }

  @Override protected void initListener() {
    mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder,
          int position) {
        // The position indexes the adapter's data directly, so it matches the row that was tapped.
        WawrdModel.DataBean.ListBean mItem =
            (WawrdModel.DataBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(WawrdActivity.this, WawrdDetailActivity.class);
        // The detail screen receives the record's to_user_id under the key "id".
        intent.putExtra("id", mItem.getTo_user_id());
        startActivity(intent);
      }
    });
  }
}
