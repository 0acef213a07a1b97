/*
 * Shows the user's purchased albums in a swipe-to-refresh list backed by PurchasedAlbumAdapter and
 * PurchasedPresenter. requestAfterInitData sends the first request and wires the click listeners,
 * and onChildRefresh and onLoadMore reset or advance mPage before requesting again. requestSuccess
 * gets each response with the mode it was sent with. A first load or refresh replaces the whole
 * list and derives mPage from the number of items received, while a load-more response appends and
 * decides whether paging has ended. mPage, mPerPage, mChildAdapter, mPresenter and mEmptyView come
 * from the base fragment.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.PurchasedPresenter;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * @des 已购专辑 Fragment 的实现
 */

public class PurchasedAlbumFragment extends BaseSwipeRefreshFragment<PurchasedPresenter, BaseModel, PurchasedAlbumModel.DataEntity.ListEntity> {
    @Override
    protected int getChildView() {
        return R.layout.fragment_down_load;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected PurchasedPresenter getChildPresenter() {
        return new PurchasedPresenter(this);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {

        // Responses of any other model type are ignored.
        if (model instanceof PurchasedAlbumModel) {
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                PurchasedAlbumModel downLoadAlbumModel = (PurchasedAlbumModel) model;
                if (downLoadAlbumModel.getData() != null && downLoadAlbumModel.getData().getList() != null
                        && downLoadAlbumModel.getData().getList().size() != 0) {

                    mChildAdapter.addData(downLoadAlbumModel.getData().getList());

                    // A page of fewer than 20 items counts as the last one, and loadMoreEnd(false)
                    // stops further load-more; the threshold is the literal 20, not mPerPage.
                    if (downLoadAlbumModel.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }

                } else {
                    // A missing or empty list on load-more also ends paging.
                    mChildAdapter.loadMoreEnd(false);
                }
            } else {
                // Every mode other than LOADMORE, such as FIRST and REFRESH, lands here and
                // replaces the list.
                PurchasedAlbumModel downLoadAlbumModel = (PurchasedAlbumModel) model;
                // A response without data or list clears the list so the empty view shows.
                if (downLoadAlbumModel.getData() == null || downLoadAlbumModel.getData().getList() == null) {
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                int size = downLoadAlbumModel.getData().getList().size();

                // mPage becomes the number of 20-item pages received, rounded up, so the next
                // onLoadMore asks for the following page: 40 items give 2, 45 give 3, 0 give 0.
                if (size % 20 == 0) {
                    mPage = size / 20;
                } else {
                    mPage = size / 20 + 1 ;
                }

                // Load-more is switched on only when getCount reports at least 20; a count of 12
                // leaves it off.
                if (downLoadAlbumModel.getData().getCount() >= 20) {

                    setLoadMoreListener();
                }

                // The adapter's own list is emptied and refilled in place, then one
                // notifyDataSetChanged redraws it.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(downLoadAlbumModel.getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        // The empty view is attached before the first request, so an empty result shows it.
        mChildAdapter.setEmptyView(mEmptyView);
        mPresenter.getPurchasedAlbum(BasePresenter.RequestMode.FIRST, mPage, mPerPage);

        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
                Intent intent = new Intent(mContext, SpecialDetailsActivity.class);
                // The tapped album's getId value goes into the intent under the key "seller_uid".
                intent.putExtra("seller_uid", ((PurchasedAlbumModel.DataEntity.ListEntity)mChildAdapter.getData().get(position)).getId());
                startActivity(intent);

            }
        });


        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        break;
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter<PurchasedAlbumModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        // The adapter starts empty; requestSuccess fills it.
        return new PurchasedAlbumAdapter(new ArrayList<PurchasedAlbumModel.DataEntity.ListEntity>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts at page 1; the response then recomputes mPage from the size of the
        // returned list.
        mPage = 1;
        mPresenter.getPurchasedAlbum(BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage is advanced before the request, so the page requested is the one after the last
        // loaded.
        mPage++;
        mPresenter.getPurchasedAlbum(BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }
}
