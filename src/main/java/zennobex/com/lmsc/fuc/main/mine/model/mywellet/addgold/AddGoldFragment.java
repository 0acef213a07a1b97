/*
 * Loads the user's gold balance and conversion rate, shows them, and submits a conversion of the
 * typed amount. initView asks the presenter for the gold index. Every success lands in
 * requestSuccess. A GoldIndex fills mGold and mRmbRate and updates the two labels. Any other model
 * is taken as the reply to addGold: it shows a toast and closes the host activity. The two click
 * targets read and write the same mGold, so "withdraw all" only has a value after the index has
 * arrived.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addgold;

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
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.MathUtil;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 兑换金币框
 */
public class AddGoldFragment extends BaseFragment<AddGoldPresenter, BaseModel> {


    @BindView(R.id.et_dollar)
    EditText mEtDollar;
    @BindView(R.id.tv_withdraw_all)
    TextView mTvWithdrawAll;
    @BindView(R.id.bt_withdraw)
    Button mBtWithdraw;
    @BindView(R.id.tv_sale)
    TextView mTvSale;

    /**
     * Holds the balance string from the last GoldIndex. It is null until the first response
     * arrives.
     */
    private String mGold;
    /**
     * The server's gold_to_rmb_rate. It decides which unit the rate label uses.
     */
    private int mRmbRate; //兑換比率

    @Override
    protected int getChildView() {
        return R.layout.fragment_add_gold;
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With FIRST, getGold shows the view-style progress while the index loads.
        mPresenter.getGold(BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected AddGoldPresenter getChildPresenter() {
        return new AddGoldPresenter(this);
    }


    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        // The shown presenter sends only getGold and addGold, so a model that is not a GoldIndex
        // is treated as the conversion reply.
        if(model instanceof GoldIndex){
            GoldIndex goldIndex = (GoldIndex) model;
            mGold = goldIndex.getData().getGold();
            mRmbRate = goldIndex.getData().getGold_to_rmb_rate();
            //金币余额
            mTvWithdrawAll.setText(Html.fromHtml(MowApplication.getApplication().getString(R.string.mine_gold_withdraw, mGold)));

            //兑换标题
            if(mRmbRate >= 1000){
                //获取比率
                float rate = MathUtil.divide(1000f,mRmbRate,2);
                mTvSale.setText("1000金币=￥"+ DoubleUtil.getTwoPoint(rate));
            } else if (mRmbRate >= 100){
                //获取比率
                float rate = MathUtil.divide(100f,mRmbRate,2);
                mTvSale.setText("100金币=￥"+ DoubleUtil.getTwoPoint(rate));
            } else if (mRmbRate >= 10){
                //获取比率
                float rate = MathUtil.divide(10f,mRmbRate,2);
                mTvSale.setText("10金币=￥"+ DoubleUtil.getTwoPoint(rate));
            } else if (mRmbRate <= 0){
                mTvSale.setText("0金币=￥0");
            }else {
                //获取比率
                float rate = MathUtil.divide(1f,mRmbRate,2);
                mTvSale.setText("1金币=￥"+ DoubleUtil.getTwoPoint(rate));
            }
        }else {
            // mContext.finish() closes the hosting AddGoldActivity, so the user leaves the screen
            // once the conversion succeeds.
            showToast("转换成功");
            mContext.finish();
        }

    }

    @OnClick({R.id.tv_withdraw_all, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_all :
                // This only fills the field with the full balance. The user still has to press the
                // button to submit.
                mEtDollar.setText(mGold);
                break;
            case R.id.bt_withdraw :
                String golds = mEtDollar.getText().toString().trim();
                // Empty or all-whitespace input is dropped without a message. Any other text is
                // sent to the server as typed.
                if(TextUtils.isEmpty(golds)) return;
                mPresenter.addGold(golds);
                break;
        }
    }
}
