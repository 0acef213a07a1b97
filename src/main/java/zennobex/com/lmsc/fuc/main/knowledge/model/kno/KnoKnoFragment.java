/*
 * Shows a paged list of albums for the id passed in the fragment arguments, with a header holding
 * a horizontal strip of anchors. The swipe-refresh base class supplies the main adapter,
 * presenter, page counter and empty view through the getChild methods. initData builds the header,
 * then initRequest asks the presenter for a page. requestSuccess either replaces the list and
 * header or appends to the list, and advances mPage after each non-empty page. Taps on either list
 * first check login.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.kno;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class KnoKnoFragment extends BaseSwipeRefreshFragment<KnoKnoPresenter, KnoKnoModel, KnoKnoModel.DataBean.ListBean>
        implements BaseQuickAdapter.OnItemClickListener {

    private View mHeaderView;
    /**
     * Adapter for the anchor strip inside the header. It is separate from the main list adapter,
     * which is why onItemClick tells the two apart by type.
     */
    private liveListAdapter mAdapter;
    private String mId;

    @Override
    protected int getChildView() {
        return R.layout.fragment_kno_kno;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected RecyclerView.LayoutManager getChildManager(){
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.knokon_head, null, false);
        RecyclerView recyclerView = (RecyclerView) mHeaderView.findViewById(R.id.list);
        // The anchor strip scrolls horizontally inside the vertical main list, with 5 dp spacing
        // between items.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new liveListAdapter(R.layout.adapter_live_list, null);
        int space = DisplayUtil.dip2px(mContext, 5);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));
        recyclerView.setAdapter(mAdapter);
        mChildAdapter.addHeaderView(mHeaderView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }


    @Override
    protected void initRequest() {
        // The fragment must be created with an "id" argument. The id is kept for refresh and load
        // more.
        mId = getArguments().getString("id");
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mId, mPage);
    }



    @Override
    protected KnoKnoAdapter getChildAdapter() {
        return new KnoKnoAdapter(R.layout.adapter_kno_kno, null);
    }

    @Override
    protected KnoKnoPresenter getChildPresenter() {
        return new KnoKnoPresenter(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mChildAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts from page 1, so the FIRST-mode result replaces the list instead of
        // appending to it.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mId, mPage);
    }

    @Override
    protected void onLoadMore() {
        // Requests the current mPage, which requestSuccess has already advanced past the last
        // loaded page.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mId, mPage);
    }

    @Override
    public void requestSuccess(KnoKnoModel model, BasePresenter.RequestMode requestMode) {
        // A null list ends paging. A list shorter than 20 is appended and then also ends paging,
        // so 20 is the page size the code expects.
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData().getList() == null) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mPage += 1;
                mChildAdapter.addData(model.getData().getList());
                if (model.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // Load more is enabled only when the first page is full. A null first-page list is
            // treated as empty, as in the load-more branch.
            if (model.getData().getList() != null && model.getData().getList().size() >= 20)
                setLoadMoreListener();
            // An empty first page still clears the list through setNewData before the empty view
            // is shown, and mPage is left as it was.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                mChildAdapter.setNewData(model.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                mPage += 1;
                mChildAdapter.setNewData(model.getData().getList());
            }

            // Anchors are read only on a first load, so load more leaves the header as it is.
            List<KnoKnoModel.DataBean.AnchorBean> anchor = model.getData().getAnchor();
            if (anchor != null && anchor.size() > 0) {
                mAdapter.setNewData(anchor);
                mHeaderView.setVisibility(View.VISIBLE);
            } else {
                mHeaderView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        if (!hasLogin())
            return;
        // Album rows open the details screen with the album id as seller_uid. Anchor cards open
        // the live player when a live session is attached, and the lecturer page otherwise.
        if (adapter instanceof KnoKnoAdapter) {
            KnoKnoModel.DataBean.ListBean item = (KnoKnoModel.DataBean.ListBean) adapter.getData().get(position);
            Intent intent = new Intent(mContext, SpecialDetailsActivity.class);
            intent.putExtra("seller_uid", item.getId());
            startActivity(intent);

        } else {
            KnoKnoModel.DataBean.AnchorBean.LiveBean item = ((KnoKnoModel.DataBean.AnchorBean) adapter.getData().get(position)).getLive();
            if (item != null) {
                // Requires a non-null play_url. Its rtmp address is passed along with the room,
                // anchor, price and title.
                LivePlayerActivity.launch(mContext, item.getPlay_url().getRtmp(), item.getRoom_id(), item.getAnchor_uid(), item.getPrice(), item.getTitle());
            } else {
                KnoKnoModel.DataBean.AnchorBean item1 = (KnoKnoModel.DataBean.AnchorBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", item1.getId());
                startActivity(intent);

            }

        }
    }

    /**
     * Reads the stored login flag and starts LoginActivity when it is false, so callers only need
     * to return on false.
     */
    private boolean hasLogin() {
        boolean login = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        if (!login)
            startActivity(new Intent(mContext, LoginActivity.class));
        return login;
    }
}
