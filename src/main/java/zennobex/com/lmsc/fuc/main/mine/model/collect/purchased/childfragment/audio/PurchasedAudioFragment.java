/*
 * Shows the user's purchased audio tracks in a swipe-to-refresh list backed by
 * PurchasedAudioAdapter and PurchasedPresenter. requestAfterInitData sends the first request and
 * wires the listeners; onChildRefresh and onLoadMore reset or advance mPage and request again.
 * requestSuccess replaces the list on first load or refresh, deriving mPage from the item count,
 * and appends on load-more, ending paging on a short or empty page. Tapping a row opens
 * AudioPlayActivity with the whole list and the tapped index, so playback can move through the
 * purchased tracks.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.PurchasedPresenter;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * @des 已购 音频 主界面 Fragment 的实现
 */

public class PurchasedAudioFragment extends BaseSwipeRefreshFragment<PurchasedPresenter, BaseModel, SpecialDetailsModel.DataBean.AudioBean> {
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
        if (model instanceof PurchasedAudioModel) {
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                PurchasedAudioModel downLoadAlbumModel = (PurchasedAudioModel) model;
                if (downLoadAlbumModel.getData() != null && downLoadAlbumModel.getData().getList() != null
                        && downLoadAlbumModel.getData().getList().size() != 0) {

                    mChildAdapter.addData(downLoadAlbumModel.getData().getList());

                    // Fewer than 20 items marks the last page and loadMoreEnd(false) stops
                    // load-more; the threshold is the literal 20, not mPerPage.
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
                // FIRST, REFRESH and every other mode except LOADMORE replace the list here.
                PurchasedAudioModel downLoadAlbumModel = (PurchasedAudioModel) model;
                // A response without data or list clears the list so the empty view shows.
                if (downLoadAlbumModel.getData() == null || downLoadAlbumModel.getData().getList() == null) {
                    mChildAdapter.getData().clear();
                    mChildAdapter.notifyDataSetChanged();
                    return;
                }
                int size = downLoadAlbumModel.getData().getList().size();

                // mPage is set to the received item count divided by 20, rounded up, so the next
                // load-more continues after it: 20 items give 1, 21 give 2, 0 give 0.
                if (size % 20 == 0) {
                    mPage = size / 20;
                } else {
                    mPage = size / 20 + 1 ;
                }

                // Load-more is switched on only when getCount reports at least 20 tracks.
                if (downLoadAlbumModel.getData().getCount() >= 20) {

                    setLoadMoreListener();
                }

                // The adapter's own list is emptied and refilled in place before one
                // notifyDataSetChanged.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(downLoadAlbumModel.getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initRequest() {
        // Only delegates to the base fragment's initRequest.
        super.initRequest();
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        // The empty view is attached before the first request, so an empty result shows it.
        mChildAdapter.setEmptyView(mEmptyView);
        mPresenter.getPurchasedAudio(BasePresenter.RequestMode.FIRST, mPage, mPerPage);

        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
                Intent intent = new Intent(mContext, AudioPlayActivity.class);
                // The adapter's entire data list goes under the key "InfoActivity", with the
                // tapped index under "position"; the list began as the ArrayList built in
                // getChildAdapter, which implements Serializable, so the cast holds.
                intent.putExtra("InfoActivity", (Serializable) adapter.getData());
                intent.putExtra("position", position);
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
    protected BaseQuickAdapter<SpecialDetailsModel.DataBean.AudioBean, BaseViewHolder> getChildAdapter() {
        // The adapter starts empty; requestSuccess fills it.
        return new PurchasedAudioAdapter(new ArrayList<SpecialDetailsModel.DataBean.AudioBean>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts at page 1, and the response then recomputes mPage from the returned
        // list size.
        mPage = 1;
        mPresenter.getPurchasedAudio(BasePresenter.RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage is advanced before the request, so it names the page after the last one loaded.
        mPage++;
        mPresenter.getPurchasedAudio(BasePresenter.RequestMode.LOADMORE, mPage, mPerPage);
    }
}
