/*
 * Lists the user's bank cards through BankPresenter and BankAdapter. Cards are loaded by userBank
 * from onResume and from pull-to-refresh, and requestSuccess receives the results. A long press
 * opens a confirmation dialog that calls deleteBank. Any response that is not a UserBank triggers
 * another userBank call, so the list is always re-read from the presenter. An add-card footer and
 * an empty view stay visible even when there are no cards.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_bank;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard.AddBankCardActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank.BankAdapter;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank.BankPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank.UserBank;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class MyBankFragment extends BaseSwipeRefreshFragment<BankPresenter, BaseModel, UserBank.DataEntity> {

    /**
     * Inflated in initView and attached in requestAfterInitData. It must exist before the adapter
     * receives it.
     */
    private View mFooterView;

    @Override
    protected int getChildView() {
        return R.layout.fragment_my_bank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The inflated footer gets a click handler that opens AddBankCardActivity; it is attached
        // to the adapter in requestAfterInitData.
        mFooterView = View.inflate(mContext, R.layout.content_bank_footer_add, null);
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardActivity.start(mContext);
            }
        });
        // A vertical divider is drawn between card rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void requestAfterInitData() {
        // The base setup runs first, because mChildAdapter and mEmptyView must be created before
        // the empty view, footer and flags are set on them.
        super.requestAfterInitData();
        mChildAdapter.setEmptyView(mEmptyView);
        mChildAdapter.setFooterView(mFooterView);
        // Both flags are true, so the header and footer still show alongside the empty view. With
        // zero cards, the add-card footer stays reachable.
        mChildAdapter.setHeaderFooterEmpty(true, true);
        initRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads every time the fragment becomes visible, including when the user comes
        // back from AddBankCardActivity, so a newly added card appears without a manual refresh.
        mPresenter.userBank();
    }

    @Override
    protected void initListener() {
        super.initListener();

        mChildAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, BaseViewHolder vh, int position) {
                // The position is used as an index into the adapter's data list. The result is
                // cast because the raw BaseQuickAdapter returns untyped items. Returning true
                // consumes the long press.
                showDelete((UserBank.DataEntity) mChildAdapter.getData().get(position));
                return true;
            }
        });
    }

    /**
     * Only the last four characters of the card number are shown. For example, "12345678" becomes
     * "5678". A number shorter than four characters is shown whole. A null number would throw
     * before the dialog appears.
     */
    private void showDelete(final UserBank.DataEntity bank) {
        String user_card = bank.getUser_card();
        if (user_card.length() >= 4) {
            user_card = user_card.substring(user_card.length() - 4);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确定要删除" + bank.getBank_name() + "尾号为" + user_card + "的银行卡吗?");
        builder.setNegativeButton("取消", null);
        // Cancel just closes the dialog. Only the positive button sends deleteBank, using the id
        // captured from the final bank parameter.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((BankPresenter) mPresenter).deleteBank(bank.getId());
            }
        });
        builder.show();
    }

    @Override
    protected void onChildRefresh() {
        // A pull-to-refresh makes the same userBank call as onResume.
        mPresenter.userBank();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void initRequest() {

    }

    /**
     * A UserBank response replaces the whole list with its data. Any other entity type leads to a
     * new userBank call instead of a local edit, so the list changes only when fresh card data
     * arrives.
     */
    @Override
    public void requestSuccess(BaseModel entity, BasePresenter.RequestMode mode) {
        if (entity instanceof UserBank) {
            List<UserBank.DataEntity> data = ((UserBank) entity).getData();
            mChildAdapter.setNewData(data);
        } else {
            mPresenter.userBank();
        }
    }

    @Override
    protected BankPresenter getChildPresenter() {
        return new BankPresenter(this);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        // The adapter starts empty. The first userBank result fills it.
        return new BankAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }
}
