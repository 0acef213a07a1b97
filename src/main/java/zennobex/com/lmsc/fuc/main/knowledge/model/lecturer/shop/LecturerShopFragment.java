/*
 * Shows a seller's goods in a two-column grid with paged loading. initView builds the grid, and
 * initData reads seller_uid from the host intent and requests page mPage. onLoadMoreRequested asks
 * for the current mPage in load-more mode. requestSuccess sets or appends the data and decides
 * whether paging goes on, and tapping an item opens its detail page in WebActivity.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.shopping.ShoppingAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class LecturerShopFragment extends BaseFragment<LecturerInfoPresenter,
        LecturerInfoModel> implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.list)
    RecyclerView mList;

    private ShoppingAdapter mAdapter;


    private String mSeller_uid;
    /**
     * Page to request next: it starts at 1 and rises only after a reply that carries goods, except
     * a first load whose count is 0.
     */
    private int mPage = 1;
    @Override
    protected LecturerInfoPresenter getChildPresenter() {
        return new LecturerInfoPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_lect_shop;
    }

    @Override
    protected void initData() {

        mSeller_uid = mContext.getIntent().getStringExtra("seller_uid");
        mPresenter.loadGoodsList(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSeller_uid, mPage);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mAdapter = new ShoppingAdapter(R.layout.adapter_shopping, null);
        mList.setAdapter(mAdapter);
        int spancount = 2;
        int space = DisplayUtil.dip2px(getContext(), 10);
        // The decoration and the GridLayoutManager share spancount, so the 10 dp spacing matches
        // the two columns.
        mList.addItemDecoration(new GridSpacingItemDecoration(spancount, space, false));
        mList.setNestedScrollingEnabled(false);
        mList.setLayoutManager(new GridLayoutManager(mContext, spancount));
    }


    @Override
    public void onLoadMoreRequested() {

        // Uses the NONE progress style and LOADMORE mode, which requestSuccess branches on; mPage
        // already names the next page.
        mPresenter.loadGoodsList(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mSeller_uid, mPage);

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Every reply, in either mode, is first handed to LecturerInfoActivity. Trace: a first load
     * with count 45 and 20 items sets them, registers load-more and moves mPage to 2. A full
     * 20-item page then moves it to 3 and calls loadMoreComplete, and a 5-item page moves it to 4
     * and ends paging.
     */
    @Override
    public void requestSuccess(LecturerInfoModel model, BasePresenter.RequestMode mode) {

        ((LecturerInfoActivity)mContext).setUserInfo(model);
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            // A load-more reply without a goods block ends paging and leaves mPage unchanged.
            if (model.getData().getGoods() == null) {
                mAdapter.loadMoreEnd(false);
            } else {
                mPage++;
                mAdapter.addData(model.getData().getGoods().getList());
                // A page of fewer than 20 items ends paging, so load-more goes on only after a
                // full page of 20.
                if (model.getData().getGoods().getList().size() <20 ) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else if (model.getData().getGoods() != null) {
            // On the first load, load-more is enabled only when the total count is 20 or more;
            // a missing goods block is skipped.
            if (model.getData().getGoods().getCount()>=20) {
                mAdapter.setOnLoadMoreListener(this, mList);
            }
            // Both branches replace the data with the same list; they differ only in that a count
            // of 0 leaves mPage at 1.
            if (model.getData().getGoods().getCount()==0) {
                mAdapter.setNewData(model.getData().getGoods().getList());
            } else {
                mPage++;
                mAdapter.setNewData(model.getData().getGoods().getList());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder helper, int position) {


        // The cast needs ShoppingAdapter to hold ListBeanX items; the item's id is appended to the
        // goods detail URL opened in WebActivity.
        LecturerInfoModel.DataBean.GoodsBean.ListBeanX listBeanX = (LecturerInfoModel.DataBean.GoodsBean.ListBeanX) adapter.getData().get(position);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url","http://www.shop.example/wap/index.html#/GoodsDetail?id="+listBeanX.getId());
        startActivity(intent);
    }
}
