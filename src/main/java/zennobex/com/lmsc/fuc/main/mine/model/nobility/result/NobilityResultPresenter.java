/*
 * Sends the three payment requests for a nobility order and passes replies back to the view by
 * their runtime type. Alipay and WeChat replies go to dedicated callbacks, after which the view
 * calls pay to start the matching SDK payment.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility.result;

import android.content.Context;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.ChargeModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.PayModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.wxapi.pay.PayUtilImpl;

/**
 * Describe：开通贵族支付
 */

public class NobilityResultPresenter extends BaseChildPresenter<NobilityResultView> {
    private final PayUtilImpl mPayUtil = new PayUtilImpl();

    public NobilityResultPresenter(NobilityResultView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof NobilityAlipayModel) {
            mBaseView.alipaySuccess((NobilityAlipayModel) model, mode);
        } else if (model instanceof ChargeModel) {
            mBaseView.weichatPaySuccess((ChargeModel) model, mode);
        } else {
            mBaseView.requestSuccess(model, mode);
        }
    }

    void aliPay(String payCode, String orderId) {
        // All three requests show a progress indicator and use RequestMode.FIRST; the pay code and
        // order id come straight from the activity.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.payAlipayVip(payCode, orderId), BasePresenter.RequestMode.FIRST);
    }

    void weiChatPay(String payCode, String orderId) {
        requestData(ProgressStyle.PROGRESS, mDataManager.mCommonService.payWeichatVip(payCode, orderId), RequestMode.FIRST);
    }

    void balancePay(String payCode, String orderId) {
        requestData(ProgressStyle.PROGRESS, mDataManager.mCommonService.payBalanceVip(payCode, orderId), RequestMode.FIRST);
    }

    /**
     * Hands the prepared PayModel to PayUtilImpl, which receives the context it needs.
     */
    public void pay(Context context, PayModel payModel) {
        mPayUtil.pay(context, payModel);
    }

}
