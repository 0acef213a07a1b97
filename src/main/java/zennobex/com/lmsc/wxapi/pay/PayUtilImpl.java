/*
 * Starts a payment for a PayModel according to its pay type. WeChat orders are checked and sent as
 * a PayReq through the application's shared IWXAPI, and Alipay orders go to a new AliPayClient.
 * Results arrive later as PayEvent posts on the app bus from WXCallBackActivity or AliPayClient,
 * or at once when WeChat parameters are missing.
 */
package zennobex.com.lmsc.wxapi.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;

import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.PayModel;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.wxapi.pay.alipay.AliPayClient;

/**
 * 支付工具类，包含微信与支付宝支付
 */
public class PayUtilImpl implements PayUtil {

    @Override
    public void pay(Context context, PayModel model) {
        // A pay type other than 0 or 1 matches no case, so nothing is started and no event is
        // posted.
        switch (model.getPayType()) {
            case PAY_TYPE_WECHAT:
                payWithWeChat(context, model);
                break;
            case PAY_TYPE_ALIPAY:
                payWithAlipay(context, model);
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void payWithAlipay(Context context, PayModel model) {
        // The context is cast to Activity, so callers choosing Alipay must pass an Activity.
        AliPayClient payClient = new AliPayClient((Activity) context);
        payClient.startPay(model.getOrderInfo());
    }

    /**
     * 微信支付
     */
    private void payWithWeChat(Context context, PayModel model) {
        // Any empty required field stops the request and posts an error event instead; the
        // timestamp is not part of this check.
        if (TextUtils.isEmpty(model.getAppid())
                || TextUtils.isEmpty(model.getPartnerid())
                || TextUtils.isEmpty(model.getPrepayid())
                || TextUtils.isEmpty(model.getPackageX())
                || TextUtils.isEmpty(model.getNoncestr())
                || TextUtils.isEmpty(model.getSign())) {
            AppBus.getAppBus().post(new PayEvent(PAY_RESULT_ERROR, "参数错误"));
            return;
        }

        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.packageValue = model.getPackageX();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = String.valueOf(model.getTimestamp());
        req.sign = model.getSign();

        ((MowApplication) MowApplication.getApplication()).getIWXAPI().sendReq(req);
    }
}
