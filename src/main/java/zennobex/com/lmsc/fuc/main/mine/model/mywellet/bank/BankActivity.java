/*
 * Lists the user's bank cards and marks the one whose id the caller passed in. It returns the
 * tapped card to the caller as a WithdrawIndex BankEntity under "user_bank" with RESULT_OK. The
 * toolbar action and the list footer both open AddBankCardActivity and reload the list when a
 * result comes back. A long press asks for confirmation and then deletes the card. The delete
 * reply is any success model that is not a UserBank, and it triggers a reload, so the list shows
 * fresh server data after each change. The list has a single page, and pull-to-refresh repeats the
 * same request.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard.AddBankCardActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw.WithdrawIndex;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 银行卡 - 选择需要提现的银行卡
 */
public class BankActivity extends BaseSwipeRefreshActivity<BankPresenter, BaseModel, UserBank.DataEntity> {
    private View mFooterView;
    /**
     * Read from the "user_bank_id" extra. When it is null or empty, requestSuccess leaves the
     * selected flags as the entities already hold them.
     */
    private String mUserBankId;

    @Override
    protected Object getChildView() {
        return R.layout.activity_bank;
    }

    /**
     * userBankId marks the current card in the list. The chosen card comes back to the caller
     * under requestCode.
     */
    public static void start(Activity activity, String userBankId, int requestCode) {
        // The caller gets the chosen card in onActivityResult under this requestCode. The
        // "user_bank_id" key must match the one read in initView.
        Intent intent = new Intent(activity, BankActivity.class);
        intent.putExtra("user_bank_id", userBankId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserBankId = getIntent().getStringExtra("user_bank_id");
        //1.设置标题
        setToolbar(true, "选择银行", "添加", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoAdd();
            }
        });

        // The footer is inflated with no parent and attached to the adapter in
        // requestAfterInitData. It runs the same action as the toolbar button.
        mFooterView = View.inflate(this, R.layout.content_bank_footer_add, null);
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAdd();
            }
        });

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    // 跳转添加银行卡
    private void gotoAdd() {
        Intent intent = new Intent(this, AddBankCardActivity.class);
        // The list is fetched again whenever the helper emits a result from AddBankCardActivity,
        // so a new card shows up without a manual refresh.
        new RxIntentHelper(this)
                .request(intent)
                .subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        mPresenter.userBank();
                    }
                });
    }

    @Override
    protected void initListener() {
        super.initListener();
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                // Exactly one row is flagged, the tapped position, and the rest are cleared before
                // the adapter redraws.
                List<UserBank.DataEntity> bankList = mChildAdapter.getData();
                if (bankList != null && bankList.size() != 0) {
                    for (int i = 0; i < bankList.size(); i++) {
                        bankList.get(i).setSelected(i == position);
                    }
                }
                mChildAdapter.notifyDataSetChanged();

                // The six fields are copied into a BankEntity because the caller reads that type
                // under "user_bank". finish() returns to the caller right after setResult.
                Intent intent = new Intent();
                UserBank.DataEntity dataEntity = bankList.get(position);
                WithdrawIndex.DataEntity.BankEntity bank = new WithdrawIndex.DataEntity.BankEntity();
                bank.setBank_id(dataEntity.getBank_id());
                bank.setBank_name(dataEntity.getBank_name());
                bank.setId(dataEntity.getId());
                bank.setMobi(dataEntity.getMobi());
                bank.setUser_card(dataEntity.getUser_card());
                bank.setUser_name(dataEntity.getUser_name());
                intent.putExtra("user_bank", bank);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mChildAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                // The entity is captured here, so the dialog deletes that card even if the list
                // reloads while it is open.
                showDelete(mChildAdapter.getData().get(position));
                return true;
            }
        });
    }

    private void showDelete(final UserBank.DataEntity bank) {

        // Only the last four digits are shown. A number shorter than four characters is shown
        // whole.
        String cardEnd = bank.getUser_card();
        if(cardEnd.length() >= 4){
            cardEnd = cardEnd.substring(cardEnd.length() - 4);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("确定要删除" + bank.getBank_name() + "尾号为"+ cardEnd +"的银行卡吗?");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The delete reply arrives in requestSuccess as a model that is not a UserBank,
                // and that reloads the list.
                mPresenter.deleteBank(bank.getId());
            }
        });
        builder.show();
    }


    @Override
    protected void requestAfterInitData() {
        // The empty view and the add-card footer are attached before the first request, so they
        // are in place when the data or the empty result arrives.
        mChildAdapter.setEmptyView(mEmptyView);
        mChildAdapter.setFooterView(mFooterView);
        mChildAdapter.setHeaderFooterEmpty(true, true);
        initRequest();
    }

    @Override
    protected void initRequest() {
        // Every load, whether the first one, a refresh, after an add or after a delete, goes
        // through userBank with the in-view progress.
        mPresenter.userBank();
    }

    // 请求结果
    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        if(model instanceof UserBank){
            List<UserBank.DataEntity> data = ((UserBank) model).getData();
            // Cards are marked only when the list has entries and a card id was passed in. A card
            // is marked when its id equals that id.
            if(data != null && data.size() != 0 && !TextUtils.isEmpty(mUserBankId)) {
                for (UserBank.DataEntity entity : data) {
                    entity.setSelected(entity.getId().equals(mUserBankId));
                }
            }
            // setNewData replaces the whole list, so a reload after a delete drops the removed
            // card.
            mChildAdapter.setNewData(data);
        }else {
            // In this activity only the deleteBank reply reaches this branch. Reloading keeps the
            // list in line with the server.
            mPresenter.userBank();
        }
    }

    @Override
    protected BankPresenter getChildPresenter() {
        return new BankPresenter(this);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        // The adapter starts empty and is filled by setNewData when the first UserBank arrives.
        return new BankAdapter(new ArrayList<UserBank.DataEntity>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Left empty because the whole card list comes from one request.
     */
    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onChildRefresh() {
        initRequest();
    }


}
