/*
 * Shows a seller's live previews as a paged list with pull-to-refresh and load-more, using the
 * base swipe-refresh activity's adapter, page counter and empty view. initRequest reads the
 * seller_uid extra and asks AllAudioPresenter for a page. Each reply returns through
 * requestSuccess, which replaces or appends rows depending on the request mode. mPage advances
 * only after a page with data arrives, so load-more asks for the next unseen page.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.search_live.SearchLiveActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class AllAudioActivity extends BaseSwipeRefreshActivity<AllAudioPresenter, AllAudioModel, AllAudioModel.DataBean.LiveBean.ListBean> implements
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.count)
    TextView mCount;

    @Override
    protected Object getChildView() {
        return R.layout.activity_kno_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar's search icon opens the live search screen.
        setToolbar(true, "全部直播", R.mipmap.special_details_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AllAudioActivity.this, SearchLiveActivity.class));
            }
        });
    }

    @Override
    public void requestSuccess(AllAudioModel model, BasePresenter.RequestMode requestMode) {
        // Reads the count only when a live block is present; a missing one ends paging or shows
        // the empty view.
        if (model.getData().getLive() != null) {
            mCount.setText("共有" + model.getData().getLive().getCount() + "个直播预告");
        }

            // Example, after a refresh sets mPage to 1: a first reply with count 45 attaches
            // load-more and moves mPage to 2; a full page of 20 moves it to 3; a page of 5 then
            // ends load-more.
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                if (model.getData().getLive() == null) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mPage += 1;
                    mChildAdapter.addData(model.getData().getLive().getList());
                    // A page of fewer than 20 items ends load-more; a full page keeps it
                    // going.
                    if (model.getData().getLive().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                if (model.getData().getLive() == null) {
                    // A first or refresh reply with no live block clears the rows and shows the
                    // empty view.
                    mChildAdapter.setNewData(null);
                    mChildAdapter.setEmptyView(mEmptyView);
                    return;
                }
                // Load-more is attached only on a first or refresh reply, and only when the total
                // count reaches one full page of 20.
                if (model.getData().getLive().getCount() >= 20) {
                    setLoadMoreListener();
                }

                // A count of zero still passes the list through and then shows the empty view,
                // leaving mPage unchanged.
                if (model.getData().getLive().getCount() == 0) {
                    mChildAdapter.setNewData(model.getData().getLive().getList());
                    mChildAdapter.setEmptyView(mEmptyView);
                } else {
                    mPage += 1;
                    mChildAdapter.setNewData(model.getData().getLive().getList());
                }
            }

    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    private String mSeller_uid;

    @Override
    protected void initRequest() {
        // The seller id is read here, and the refresh and load-more calls reuse it, so this must
        // run before either of them.
        mSeller_uid = getIntent().getStringExtra("seller_uid");
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSeller_uid, mPage);
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemClickListener(this);
    }

    @Override
    protected AllAudioPresenter getChildPresenter() {
        return new AllAudioPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<AllAudioModel.DataBean.LiveBean.ListBean, BaseViewHolder> getChildAdapter() {
        return new AllAudioAdapter(R.layout.adapter_kno_media, null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {

    }

    @Override
    protected void onChildRefresh() {
        // A refresh restarts at page 1 and uses FIRST mode, so the rows are replaced.
        mPage = 1;

        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSeller_uid, mPage);


    }

    @Override
    protected void onLoadMore() {

        // mPage is sent unchanged; requestSuccess moves it on once rows arrive.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mSeller_uid, mPage);


    }
}
