/*
 * Lets the user enter an amount, choose a payment method and pay for a recharge. On start it asks
 * the presenter for the exchange rate, which is shown as a tip. The recharge button sends a charge
 * request, and requestSuccess branches on the returned model type to hand a PayModel to the
 * presenter's pay step. The payment result then arrives as a PayEvent on the event bus, which is
 * why isRegisterBus returns true.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.wxapi.pay.PayEvent;

/**
 * 类的描述：充值页面
 */
public class RechargeFragment extends BaseFragment<RechargePresenter, BaseModel> {

    @BindView(R.id.et_dollar)
    EditText mEtDollar;
    @BindView(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.rb_we_pay)
    RadioButton mRbWePay;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.bt_recharge)
    Button mBtRecharge;
    @BindView(R.id.tv_recharge_tip)
    TextView mTvRechargeTip;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter.recharge();
    }


    @Subscribe
    public void onPayResult(PayEvent event){
        if (event!=null){
            // Code -1 only shows the message, while 0 shows it and closes the host activity; any
            // other code is ignored.
            switch (event.resultCode){
                case -1:
                    showToast(event.resultMessage);
                    break;
                case 0:
                    showToast(event.resultMessage);
                    mContext.finish();
                    break;
            }

        }

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    protected RechargePresenter getChildPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        // The response type picks the path: a ChargeModel carries a ready PayModel that is marked
        // type 0, an AliPayModel carries only order info that is wrapped in a new type 1 PayModel,
        // and a RechargeModel fills the rate tip.
        if (baseModel instanceof ChargeModel) {
            PayModel payModel = ((ChargeModel) baseModel).getData();
            payModel.setPayType(0);
            mPresenter.pay(mContext,payModel);
        } else if (baseModel instanceof AliPayModel) {
            PayModel payModel = new PayModel();
            payModel.setPayType(1);
            payModel.setOrderInfo(((AliPayModel) baseModel).getData());
            mPresenter.pay(mContext, payModel);
        } else if (baseModel instanceof RechargeModel) {
            RechargeModel model= (RechargeModel) baseModel;
            mTvRechargeTip.setText(String.format("1元=%s金币",model.getData().getRmb_to_gold_rate()));
        } else {
            // Any other successful response is treated as a completed recharge and closes the
            // screen.
            showToast("充值成功");
            mContext.finish();
        }
    }


    /**
     * 充值
     */
    @OnClick(R.id.bt_recharge)
    public void onViewClicked() {
        String trim = mEtDollar.getText().toString().trim();
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
        // Defaults to 1, so with no button checked the chargeWithAlipay path is used. A value of
        // 0, from mRbWePay, selects chargeWithWeXin in RechargePresenter.charge. A blank amount
        // after trimming sends nothing.
        int payType = 1;

        if (checkedRadioButtonId == mRbAlipay.getId()) {
            payType = 1;
        } else if (checkedRadioButtonId == mRbWePay.getId()) {
            payType = 0;
        }
        if (!TextUtils.isEmpty(trim))
            mPresenter.charge(payType, trim);

    }

}
