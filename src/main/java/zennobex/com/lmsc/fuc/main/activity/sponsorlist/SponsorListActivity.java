/*
 * Shows a paged sponsor ranking for the id passed in the launching Intent and lets the user
 * sponsor it. The swipe-refresh base drives the flow: initRequest loads the first page, refresh
 * and the pay event reload page 1, and load-more asks for mPage. Every reply comes back through
 * requestSuccess, which advances mPage and fills SponsorListAdapter. The sponsor button opens a
 * popup whose amount goes to PayActivity.
 */
package zennobex.com.lmsc.fuc.main.activity.sponsorlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

/**
 * 赞助商列表
 *
 */
public class SponsorListActivity extends BaseSwipeRefreshActivity<SponsorListPresenter, SponsorListModel, SponsorListModel.DataBean.ListBean> {

    private PopupView mPayPopup;
    /**
     * Read from the Intent in initRequest; refresh, load-more, the pay event and the payment
     * Intent all reuse it, so initRequest must run first.
     */
    private String mId;

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new SponsorListAdapter(R.layout.item_sponsor_list, null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SponsorListPresenter getChildPresenter() {
        return new SponsorListPresenter(this);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_sponsor_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "赞助商排行榜");
        initPayPopup();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 1dp converted to pixels for the screen density; it is the decoration's only non-zero
        // spacing.
        int itemSpacing = DisplayUtil.dip2px(this, 1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(itemSpacing, 0,0,0));
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        mId = getIntent().getStringExtra("id");
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, mId);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts at page 1; requestSuccess moves mPage to 2 when the reply has sponsors.
        mPage = 1;
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, mId);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.LOADMORE, mPage, mId);
    }

    @OnClick(R.id.bt_sponsor)
    public void onClick() {
        mPayPopup.showAtLocation(mRecyclerView, Gravity.CENTER, 0,0);
    }

    @Override
    public void requestSuccess(SponsorListModel mModel, BasePresenter.RequestMode requestMode) {
        // Example with 45 sponsors in all: the first reply enables load-more and sets mPage to 2.
        // A full 20-item page then sets 3 and calls loadMoreComplete, and the last 5-item page
        // sets 4 and ends loading because fewer than 20 came back.
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            // A null list ends loading and leaves mPage unchanged.
            if (mModel.getData().getList() == null) {
                mChildAdapter.loadMoreEnd(false);
            } else {
                mPage++;
                mChildAdapter.addData(mModel.getData().getList());
                if (mModel.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // Load-more is attached only when the total count is at least 20; a count of 0 keeps
            // mPage and shows the empty view.
            if (mModel.getData().getCount() >= 20) setLoadMoreListener();
            if (mModel.getData().getCount() == 0) {
                mChildAdapter.setNewData(mModel.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                mPage++;
                mChildAdapter.setNewData(mModel.getData().getList());
            }
        }
    }

    @Subscribe
    public void onPayEvent(String pay) {
        // Only the string "1" posted on the bus reloads from page 1; other strings are ignored.
        if ("1".equals(pay)) {
            mPage = 1;
            mPresenter.getData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage, mId);
        }
    }

    @Override
    public boolean isRegisterBus() {
        // Returning true asks the base activity to register on the Otto bus; without registration,
        // onPayEvent is never called.
        return true;
    }

    private void initPayPopup() {
        View view = View.inflate(this, R.layout.popup_sponsor_pay, null);
        final EditText editText = (EditText) view.findViewById(R.id.editText);
        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows a toast and keeps the popup open. Otherwise
                // the trimmed text becomes the money extra, next to type 1 and activity_id mId,
                // and the popup closes.
                String trim = editText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastyUtils.INSTANCE.showShort("请输入金额！");
                    return;
                }
                Intent intent = new Intent(SponsorListActivity.this, PayActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("activity_id", mId);
                intent.putExtra("money", trim);
                startActivity(intent);
                mPayPopup.dismiss();
            }
        });
        mPayPopup = new PopupView(this, view, R.id.layout);
    }

}
