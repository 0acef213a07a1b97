/*
 * Runs the withdrawal form. On start it loads an index with the balance, a bank card and tips,
 * after which the user can pick another card in BankActivity, fill in the whole balance, or submit
 * an amount. mId carries the bank account id through the launch extra, the index response and the
 * picker result. Both responses come into requestSuccess and are told apart by type: a
 * WithdrawIndex fills the form, and any other model counts as a finished withdrawal and closes the
 * screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank.BankActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class WithdrawFragment extends BaseFragment<WithdrawPresenter, BaseModel> {
    @BindView(R.id.tv_choose_bank)
    TextView mTvChooseBank;
    @BindView(R.id.tv_target_card)
    TextView mTvTargetCard;
    @BindView(R.id.et_dollar)
    EditText mEtDollar;
    @BindView(R.id.tv_withdraw_all)
    TextView mTvWithdrawAll;
    @BindView(R.id.tv_withdraw_tips)
    TextView mTvWithdrawTips;
    @BindView(R.id.bt_withdraw)
    Button mBtWithdraw;
    private static final int REQUEST_CODE_BANK = 1;
    private WithdrawIndex.DataEntity.BankEntity mBank;
    /**
     * Balance text from the index, copied as it is into the amount field by the withdraw-all tap.
     */
    private String mBalance;
    /**
     * Bank account id sent with both requests; it is 0 until the intent, the index or the picker
     * supplies one.
     */
    private int mId;

    @Override
    protected WithdrawPresenter getChildPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String id = getActivity().getIntent().getStringExtra("user_bank_id");
        // Without an id extra mId stays 0 and the index is requested with 0.
        if (!TextUtils.isEmpty(id)) mId = Integer.valueOf(id);
        mPresenter.getIndex(BasePresenter.RequestMode.FIRST, mId);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_withdraw;
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        if (baseModel instanceof WithdrawIndex) {
            WithdrawIndex index = (WithdrawIndex) baseModel;
            mBalance = index.getData().getWithdraw();
            mBank = index.getData().getBank();
            // A returned bank with a non-empty id replaces mId, so the index's bank overrides the
            // launch extra.
            if (mBank != null && !TextUtils.isEmpty(mBank.getId())) {
                mId = Integer.valueOf(mBank.getId());
                String tail = mBank.getUser_card();
                // Only the last four characters of the card number are shown, e.g. 6222001234
                // becomes 1234; shorter numbers are shown whole.
                if (tail.length() >= 4) {
                    tail = tail.substring(tail.length() - 4);
                }

                mTvTargetCard.setText(mBank.getBank_name() + "（" + tail + "）");
            }
            mTvWithdrawAll.setText(Html.fromHtml(MowApplication.getApplication().getString(R.string
                    .mine_withdraw_red_package_balance, mBalance)));
            mTvWithdrawTips.setText(index.getData().getWithdraw_tips());
        } else {
            showToast("提现成功");
            mContext.finish();
        }
    }

    @OnClick({R.id.tv_choose_bank, R.id.tv_withdraw_all, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_bank:
                Intent intent = new Intent(mContext, BankActivity.class);
                // The current id goes to the picker under the same user_bank_id key, as a string.
                intent.putExtra("user_bank_id", String.valueOf(mId));
                startActivityForResult(intent, REQUEST_CODE_BANK);
                break;
            case R.id.tv_withdraw_all:
                mEtDollar.setText(mBalance);
                break;
            case R.id.bt_withdraw:
                String dollar = mEtDollar.getText().toString().trim();
                // An empty amount sends nothing; any other text is sent as typed, with no numeric
                // check here.
                if (TextUtils.isEmpty(dollar)) {
                    return;
                }
                mPresenter.withdraw(dollar, mId);
                break;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful pick mBank is replaced by the returned user_bank parcel, but mId and
        // the card label change only when that bank has an id, the same test the index response
        // uses.
        if (requestCode == REQUEST_CODE_BANK && resultCode == Activity.RESULT_OK) {
            mBank = data.getParcelableExtra("user_bank");
            if (mBank != null && !TextUtils.isEmpty(mBank.getId())) {
                mId = Integer.valueOf(mBank.getId());
                String tail = mBank.getUser_card();
                if (tail.length() >= 4) {
                    tail = tail.substring(tail.length() - 4);
                }

                mTvTargetCard.setText(mBank.getBank_name() + "（" + tail + "）");
            }
        }
    }
}
