/*
 * Shows the wallet summary: balance, gold, total and today's income split into goods and
 * knowledge, and the withdrawable balance. The data is fetched by MyWalletPresenter.wallet() and
 * rendered in requestSuccess. The fetch is issued from initView and again from onResume once
 * isFirst is cleared, so the figures refresh when the user returns from the screens opened by
 * onViewClicked. A non-cancellable dialog explains the withdrawable balance.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.MathUtil;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.consume_history.ConsumeHistoryActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_bank.MyBankActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.MyGoldActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.RechargeActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory.RechargeHistoryActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw.WithdrawActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory.WithdrawHistoryActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.widget.Dialog2Window;
import zennobex.com.lmsc.widget.NavigationItem;

public class MyWalletActivity extends BaseRequestActivity<MyWalletPresenter, BaseModel> {
    /**
     * Cleared in initView right after the first wallet() call; onResume fetches only while it is
     * false.
     */
    private boolean isFirst = true;
    private Dialog2Window mDialog2Window;


    @Override
    protected Object getChildView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected MyWalletPresenter getChildPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "我的钱包");
        mPresenter.wallet();
        isFirst = false;
        // The dialog text says the withdrawable balance is earnings from last week or earlier, and
        // that last week's balance becomes withdrawable after midnight each Monday.
        // setMIsCancel(false) is applied once here, before any show().
        mDialog2Window = new Dialog2Window(this);
        mDialog2Window.setMIsCancel(false);
        mDialog2Window.setMContentText("可提现余额是上周(含)之前获得的收益余额，每周一零点后可提现上周的余额");
        mDialog2Window.setMTilte("可提现余额");
    }


    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_gold)
    TextView mTvGold;
    @BindView(R.id.tv_gold_detail)
    TextView mTvGoldDetail;
    @BindView(R.id.tv_earning)
    TextView mTvEarning;
    @BindView(R.id.tv_goodsEarning)
    TextView mTvGoodsEarning;
    @BindView(R.id.tv_knowledgeEarning)
    TextView mTvKnowledgeEarning;
    @BindView(R.id.tv_todayEarning)
    TextView mTvTodayEarning;
    @BindView(R.id.tv_todayGoodsEarning)
    TextView mTvTodayGoodsEarning;
    @BindView(R.id.tv_todayKnowledgeEarning)
    TextView mTvTodayKnowledgeEarning;
    @BindView(R.id.nav_withdraw_history)
    NavigationItem mNavWithdrawHistory;
    @BindView(R.id.nav_recharge_history)
    NavigationItem mNavRechargeHistory;
    @BindView(R.id.nav_income_detail)
    NavigationItem mNavIncomeDetail;
    @BindView(R.id.bt_withdraw)
    Button mBtWithdraw;
    @BindView(R.id.nav_my_bank_card)
    NavigationItem mNavMyBankCard;
    @BindView(R.id.tv_availableBalance)
    TextView mTvAvailableBalance;

    /**
     * Entry point for other screens; the intent carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            mPresenter.wallet();
        }
    }

    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        if (data instanceof MyWalletResult) {
            MyWalletResult myWalletResult = (MyWalletResult) data;
            MyWalletResult.DataBean mData = myWalletResult.getData();
            // Balance and the withdrawable amount are shown exactly as received, with only a ¥
            // prefix and no number formatting.
            mTvBalance.setText("¥" + mData.getBalance());
            mTvGold.setText(mData.getGold());

            MyWalletResult.DataBean.IncomeBean income = mData.getIncome();
            // A null income block skips these views and leaves their previous text in place.
            if (null != income) {
                // Total income is goods plus knowledge, both parsed as float, so each string must
                // be numeric. For example, "12.5" and "3" give 15.5, which is then formatted by
                // DoubleUtil.getMaxTwoPoint.
                double aDouble = MathUtil.add(Float.parseFloat(income.getGoods()), Float.parseFloat(income.getKnowledge()));
                mTvEarning.setText("¥" + DoubleUtil.getMaxTwoPoint(aDouble));
                mTvGoodsEarning.setText("¥" + DoubleUtil.getMaxTwoPoint(income.getGoods()));
                mTvKnowledgeEarning.setText("¥" + DoubleUtil.getMaxTwoPoint(income.getKnowledge()));
            }

            // Same rule for today's figures; the variable holds both the goods and the knowledge
            // values despite its name.
            MyWalletResult.DataBean.TodayIncomeBean todayKnowledgeEarning = mData.getTodayIncome();
            if (null != todayKnowledgeEarning) {
                double aDouble = MathUtil.add(Float.parseFloat(todayKnowledgeEarning.getGoods()), Float.parseFloat(todayKnowledgeEarning.getKnowledge()));
                mTvTodayEarning.setText("¥" + DoubleUtil.getMaxTwoPoint(aDouble));
                mTvTodayGoodsEarning.setText("¥" + DoubleUtil.getMaxTwoPoint(todayKnowledgeEarning.getGoods()));
                mTvTodayKnowledgeEarning.setText("¥" + DoubleUtil.getMaxTwoPoint(todayKnowledgeEarning.getKnowledge()));
            }

            mTvAvailableBalance.setText("¥" + mData.getWithdraw());
        }
    }

    @OnClick({R.id.tv_gold_detail, R.id.nav_recharge_history, R.id.nav_withdraw_history, R.id.nav_consume_history, R.id.nav_income_detail, R.id.nav_my_bank_card, R.id.bt_recharge, R.id.bt_withdraw, R.id.tv_wh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gold_detail:
                MyGoldActivity.start(this);
                break;
            case R.id.bt_recharge:
                RechargeActivity.start(this);
                break;
            case R.id.bt_withdraw:
                // Opens the withdrawal screen with the fixed argument "0".
                WithdrawActivity.start(this, "0");
                break;
            case R.id.nav_withdraw_history:
                WithdrawHistoryActivity.start(this);
                break;
            case R.id.nav_recharge_history:
                RechargeHistoryActivity.start(this);
                break;
            case R.id.nav_consume_history:
                ConsumeHistoryActivity.start(this);
                break;
            case R.id.nav_income_detail:
                IncomeActivity.start(this);
                break;
            case R.id.nav_my_bank_card:
                MyBankActivity.start(this);
                break;
            // tv_wh only shows the explanatory dialog built in initView.
            case R.id.tv_wh:
                mDialog2Window.show();

                break;
        }
    }

}
