/*
 * Shows a two-column, paged grid of goods and returns the goods whose select button is tapped to
 * the calling screen. The base class calls initRequest, onChildRefresh and onLoadMore, and all
 * three ask the presenter's loadGoodsList for page mPage. requestSuccess then fills the adapter
 * and moves mPage forward. The chosen item goes back through setResult with RESULT_OK, under the
 * "award_goods" extra.
 */
package zennobex.com.lmsc.fuc.main.activity.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class SelectActivity extends BaseSwipeRefreshActivity<SelectPresenter, SelectModel, SelectModel.DataBean.GoodsBean.ListBean> {


    @Override
    protected BaseQuickAdapter getChildAdapter() {
        // Created with null data; the first response supplies the list through setNewData.
        return new SelectAdapter(R.layout.item_select, null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected SelectPresenter getChildPresenter() {
        return new SelectPresenter(this);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.loadGoodsList(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage);
    }

    @Override
    protected void onChildRefresh() {
        // A refresh resets to page 1 before asking, so the list restarts from the first page.
        mPage = 1;
        mPresenter.loadGoodsList(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage);
    }

    @Override
    protected void onLoadMore() {
        // Requests mPage, which requestSuccess has already advanced past the last page it loaded.
        mPresenter.loadGoodsList(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.LOADMORE, mPage);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "选择产品");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        int spacing = DisplayUtil.dip2px(SelectActivity.this, 10);
        // 10 dp is converted to pixels for the current screen, and the span of 2 matches the
        // GridLayoutManager's two columns.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
    }

    @Override
    protected void initListener() {
        // A child click, so only the view registered in SelectAdapter (the select button) triggers
        // it, not a tap on the whole cell.
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SelectModel.DataBean.GoodsBean.ListBean item = (SelectModel.DataBean.GoodsBean.ListBean) adapter.getData().get(position);

                Intent intent = new Intent();
                // putExtra only accepts this item if ListBean is Parcelable or Serializable.
                intent.putExtra("award_goods", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestSuccess(SelectModel model, BasePresenter.RequestMode requestMode) {
        // Load-more path: a null goods object ends paging. Otherwise the page is appended and
        // mPage advances, and a page of fewer than 20 items ends paging; for example, 12 items are
        // added and loadMoreEnd is called, while 20 allow another load.
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData().getGoods() == null) {
                mChildAdapter.loadMoreEnd(false);
                return;
            } else {
                mPage++;
                mChildAdapter.addData(model.getData().getGoods().getList());
                if (model.getData().getGoods().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {

            // First or refresh path: a total count of 20 or more turns on load-more. A count of 0
            // shows the empty view. Otherwise mPage advances, so after a refresh sets it to 1, the
            // next load-more asks for page 2.
            if (model.getData().getGoods().getCount() >= 20) {
                // 当请求回来的数据不是全部的时候，打开加载更多事件
                setLoadMoreListener();
            }
            if (model.getData().getGoods().getCount() == 0) {
                mChildAdapter.setNewData(model.getData().getGoods().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                mPage++;
                mChildAdapter.setNewData(model.getData().getGoods().getList());
            }
        }

    }
}
