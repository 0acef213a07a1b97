/*
 * Lets the user pay for a nobility order with Alipay, WeChat or account balance. It reads the
 * order from the intent, shows the balance and amount due, and moves the tick between three
 * checkboxes as rows are tapped. The next button checks the balance locally before a balance
 * request, or asks the presenter for an Alipay or WeChat order whose reply returns through
 * alipaySuccess or weichatPaySuccess. A successful balance reply, or a PayEvent with code 0, sets
 * NOBILITYKEY and closes the screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility.result;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.ChargeModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.PayModel;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.NobilityOrderModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.wxapi.pay.PayEvent;

/**
 * Describe：开通贵族支付
 */

public class NobilityResultActivity extends BaseSwipeRequestActivity<NobilityResultPresenter, BaseModel> implements NobilityResultView {
    @BindView(R.id.tv_nobility_result_has_money)
    TextView mMoneyText;
    @BindView(R.id.tv_nobility_result_need_pay)
    TextView mNeedPayText;
    @BindView(R.id.cb_nobility_result_alipay)
    CheckBox mCbAlipay;
    @BindView(R.id.cb_nobility_result_weichat)
    CheckBox mCbWeichat;
    @BindView(R.id.cb_nobility_result_money)
    CheckBox mCbMoney;

    /**
     * Order taken from the "model" extra; if the extra is absent it stays null and the amount
     * fields are left unset.
     */
    private NobilityOrderModel mModel;
    /**
     * Selected method: 1 Alipay, 2 WeChat, 3 balance. It starts at 1, so Alipay is used if the
     * user taps next without choosing.
     */
    private int mClickItem = 1;

    /**
     * Result code set on both success paths, so the launching screen can tell the order was paid.
     */
    public static final int NOBILITYKEY = 101;

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        showToast("恭喜您，开通成功");
        setResult(NOBILITYKEY);
        finish();
    }

    @Subscribe
    public void onPayResult(PayEvent event) {
        if (event != null) {
            switch (event.resultCode) {
                case 0:
                    showToast(event.resultMessage);
                    setResult(NOBILITYKEY);
                    finish();
                    break;
                case -1:
                    showToast(event.resultMessage);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected NobilityResultPresenter getChildPresenter() {
        return new NobilityResultPresenter(this);
    }

    @Override
    protected boolean hasProgressStyle() {
        return !super.hasProgressStyle();
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_nobility_result;
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "支付");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mModel = (NobilityOrderModel) getIntent().getSerializableExtra("model");

        if (mModel != null) {
            // Assumes getData() is non-null whenever the model is present.
            mMoneyText.setText(mModel.getData().getBalance());
            mNeedPayText.setText(mModel.getData().getAmount());
        }
    }

    @OnClick({R.id.fl_nobility_result_alipay, R.id.fl_nobility_result_money, R.id.fl_nobility_result_weichat,
            R.id.tv_nobility_result_next})
    void onViewCilcked(View view) {
        switch (view.getId()) {
            case R.id.fl_nobility_result_alipay:
                if (mClickItem == 2) {
                    mCbAlipay.setChecked(true);
                    mCbWeichat.setChecked(false);
                } else if (mClickItem == 3) {
                    mCbAlipay.setChecked(true);
                    mCbMoney.setChecked(false);
                }
                mClickItem = 1;
                break;
            case R.id.fl_nobility_result_money:
                if (mClickItem == 1) {
                    mCbAlipay.setChecked(false);
                    mCbMoney.setChecked(true);
                } else if (mClickItem == 2) {
                    mCbWeichat.setChecked(false);
                    mCbMoney.setChecked(true);
                }
                mClickItem = 3;
                break;
            case R.id.fl_nobility_result_weichat:
                if (mClickItem == 1) {
                    mCbAlipay.setChecked(false);
                    mCbWeichat.setChecked(true);
                } else if (mClickItem == 3) {
                    mCbMoney.setChecked(false);
                    mCbWeichat.setChecked(true);
                }
                mClickItem = 2;
                break;
            case R.id.tv_nobility_result_next:
                if (mClickItem == 3) {
                    if (mModel != null) {
                        // Both amounts are strings compared as doubles; parseDouble throws
                        // NumberFormatException on a non-numeric value. Example: amount "30"
                        // against balance "25.5" shows the insufficient-balance toast, while equal
                        // values go on to pay.
                        if (Double.parseDouble(mModel.getData().getAmount()) > Double.parseDouble(mModel.getData().getBalance())) {
                            showToast("余额不足，请使用其他支付方式");
                        } else {
                            mPresenter.balancePay("balance", mModel.getData().getId());
                        }
                    }
                } else if (mClickItem == 1) {
                    mPresenter.aliPay("alipay", mModel.getData().getId());
                } else if (mClickItem == 2) {
                    mPresenter.weiChatPay("wechat", mModel.getData().getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void alipaySuccess(NobilityAlipayModel model, BasePresenter.RequestMode mode) {
        PayModel payModel = new PayModel();
        payModel.setPayType(1);
        payModel.setOrderInfo(model.getData());
        mPresenter.pay(this, payModel);
    }


    @Override
    public void weichatPaySuccess(ChargeModel model, BasePresenter.RequestMode mode) {
        // The server reply already holds a PayModel, so only its type is set, to 0.
        PayModel payModel = model.getData();
        payModel.setPayType(0);
        mPresenter.pay(this, payModel);
    }
}
