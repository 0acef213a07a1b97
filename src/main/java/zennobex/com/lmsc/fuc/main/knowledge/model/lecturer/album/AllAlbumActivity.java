/*
 * Paged list of all of one seller's albums, built on the swipe-refresh base activity. initRequest
 * and onChildRefresh load a first page, and onLoadMore fetches the next one. requestSuccess either
 * replaces or appends the rows, updates the total count label and decides when paging stops. mPage
 * goes up only after a successful response, so it always names the next page to ask for. Tapping a
 * row opens the album detail screen.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.search_album.SearchAlbumActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class AllAlbumActivity extends BaseSwipeRefreshActivity<AllAlbumPresenter, LecturerInfoModel, LecturerInfoModel.DataBean.AlbumBean.ListBeanXX> implements BaseQuickAdapter.OnItemClickListener{
    private String mSeller_uid;

    @BindView(R.id.res_count)
    TextView mResCount;

    @Override
    protected Object getChildView() {
        return R.layout.activity_album_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar's search icon opens the album search screen without passing any extras.
        setToolbar(true, "全部专辑", R.mipmap.special_details_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  startActivity(new Intent(AllAlbumActivity.this, SearchAlbumActivity.class));
            }
        });
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        // Runs the first request once the base class has finished its own initial data setup.
        initRequest();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // mSeller_uid must be set here, because onChildRefresh and onLoadMore reuse it without
        // reading the intent again.
        mSeller_uid = getIntent().getStringExtra("seller_uid");
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mSeller_uid, mPage);
    }

    @Override
    protected BaseQuickAdapter<LecturerInfoModel.DataBean.AlbumBean.ListBeanXX, BaseViewHolder> getChildAdapter() {
        return new AllAlbumAdapter(R.layout.adapter_kno_media, null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AllAlbumPresenter getChildPresenter() {
        return new AllAlbumPresenter(this);
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onChildRefresh() {
        // A refresh resets paging to the first page before it reloads in FIRST mode.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mSeller_uid, mPage);
    }

    @Override
    protected void onLoadMore() {
        // Asks for mPage with no progress view; a failed load leaves mPage unchanged, so the next
        // attempt requests the same page.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE,mSeller_uid,mPage);
    }

    @Override
    public void requestSuccess(LecturerInfoModel data, BasePresenter.RequestMode mode) {
        if (data.getData().getAlbum() != null) {
            // For example, a count of 35 reads "共有35个专辑"; the label is left as it was when album
            // is null.
            mResCount.setText("共有" + data.getData().getAlbum().getCount() + "个专辑");
        }
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            if(data.getData().getAlbum()==null){
                //没有更多数据了
                mChildAdapter.loadMoreEnd(false);
            }else {
                // Example: count 35 gives a first page of 20 and moves mPage from 1 to 2; the
                // load-more then returns 15 items, which are appended, mPage becomes 3 and loading
                // ends.
                mPage++;
                mChildAdapter.addData(data.getData().getAlbum().getList());
                // A page of fewer than 20 items ends loading, so load-more continues when a
                // page holds 20 or more.
                if (data.getData().getAlbum().getList().size() < 20) {
                    //数据全部加载完毕
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    //成功获取更多数据
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // Load-more is enabled only when the total is at least 20. A null album in a first or
            // refresh response shows the empty view.
            if (data.getData().getAlbum() == null) {
                // Clears any earlier rows before the empty view is shown.
                mChildAdapter.setNewData(null);
                mChildAdapter.setEmptyView(mEmptyView);
                return;
            }
            // The listener is set on each first or refresh response whose total is 20 or more.
            if (data.getData().getAlbum().getCount() >= 20)
                setLoadMoreListener();
            // A count of 0 still shows the returned list, but mPage stays unchanged.
            if (data.getData().getAlbum().getCount() == 0 ) {
                mChildAdapter.setNewData(data.getData().getAlbum().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                mPage++;
                mChildAdapter.setNewData(data.getData().getAlbum().getList());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        LecturerInfoModel.DataBean.AlbumBean.ListBeanXX data = (LecturerInfoModel.DataBean.AlbumBean.ListBeanXX) adapter.getData().get(position);
        Intent intent = new Intent(AllAlbumActivity.this, SpecialDetailsActivity.class);
        // The album's id is sent to the detail screen under the extra key "seller_uid".
        intent.putExtra("seller_uid",data.getId());
        startActivity(intent);
    }
}
