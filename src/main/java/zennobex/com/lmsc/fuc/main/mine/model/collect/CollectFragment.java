/*
 * Shows the user's collected audio albums as a paged list, with four shortcut entries: downloads,
 * liked, purchased and goods. All three request paths call CollectPresenter.getData with the fixed
 * arguments 2, 0 and 50, plus mPage and mPerPage. requestSuccess acts only on a CollectModel:
 * load-more appends rows, while first load and refresh replace them and work out mPage from the
 * row count. Tapping a row opens SpecialDetailsActivity for that album.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DownLoadActivity;
import zennobex.com.lmsc.fuc.main.mine.model.collect.like.CollectLikeActivity;
import zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.PurchasedActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class CollectFragment extends BaseSwipeRefreshFragment<CollectPresenter, BaseModel, SpecialDetailsModel.DataBean.AudioBean> {
    @BindView(R.id.tv_mine_collect_download)
    TextView mTvMineCollectDownload;
    @BindView(R.id.tv_mine_collect_purchased)
    TextView mTvMineCollectPurchased;
    @BindView(R.id.tv_mine_collect_love)
    TextView mTvMineCollectLove;
    @BindView(R.id.tv_mine_collect_goods)
    TextView mTvMineCollectGoods;
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected CollectPresenter getChildPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<SpecialDetailsModel.DataBean.AudioBean, BaseViewHolder> getChildAdapter() {
        // Starts from a real, empty ArrayList so that the clear and addAll calls in requestSuccess
        // have a list to change.
        return new CollectAdapter(new ArrayList<SpecialDetailsModel.DataBean.AudioBean>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void requestAfterInitData() {
        // The empty view is set before the first request, so an empty result shows it at once.
        mChildAdapter.setEmptyView(mEmptyView);

        mPresenter.getData(2, 0, 50, BasePresenter.RequestMode.FIRST, mPage, mPerPage);

        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                Intent intent = new Intent(mContext, SpecialDetailsActivity.class);
                // The tapped row's album id is sent under the key "seller_uid"; position indexes
                // the adapter's data directly.
                intent.putExtra("seller_uid", ((SpecialDetailsModel.DataBean.AudioBean)mChildAdapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        // REFRESH mode gets no progress view from the presenter, since only FIRST gets one.
        mPresenter.getData(2, 0, 50, BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request goes out, so the load-more branch of
        // requestSuccess leaves mPage alone.
        mPage++;
        mPresenter.getData(2, 0, 50, BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        // Any model that is not a CollectModel is ignored.
        if (model instanceof CollectModel){
            if (mode == BasePresenter.RequestMode.LOADMORE){
                CollectModel itemModel = (CollectModel) model;
                // Missing data, a missing list and an empty list all end paging the same way.
                if (itemModel.getData() == null || itemModel.getData().getList() == null || itemModel.getData().getList().size() == 0){
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(itemModel.getData().getList());
                    if (itemModel.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            }else {
                CollectModel itemModel = (CollectModel) model;
                // With no list at all, the rows are cleared, mPage drops to 0, and the method
                // returns before load-more can be enabled.
                if (itemModel.getData() == null || itemModel.getData().getList() == null) {
                    mPage = 0;
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                int size = itemModel.getData().getList().size();
                // mPage is set to the number of 20-row pages held, rounded up: 45 rows gives 45/20
                // + 1 = 3, 40 rows gives 2, and 0 rows gives 0.
                if (size % 20 == 0) {
                    mPage = size / 20;
                } else {
                    mPage = size / 20 + 1;
                }
                // Whether to enable load-more depends on the server's count field, not on the size
                // of the returned list.
                if (itemModel.getData().getCount() >= 20) {
                    setLoadMoreListener();
                }
                // The adapter's list is emptied and refilled, then notifyDataSetChanged redraws
                // every row.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(itemModel.getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_collect;
    }


    /**
     * Routes on the id of the clicked view. Download and purchased use their own static start
     * helpers, while liked is opened with a plain Intent.
     */
    @OnClick({R.id.tv_mine_collect_download, R.id.tv_mine_collect_love, R.id.tv_mine_collect_purchased, R.id.tv_mine_collect_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_collect_download:
                DownLoadActivity.start(mContext);
                break;
            case R.id.tv_mine_collect_love:
                startActivity(new Intent(mContext, CollectLikeActivity.class));
                break;
            case R.id.tv_mine_collect_purchased:
                PurchasedActivity.start(mContext);
                break;
            case R.id.tv_mine_collect_goods:
                break;
        }
    }
}
