/*
 * Declares the pay entry point with pay-type and result-code constants. Results 0, -1 and -2 match
 * the codes the WeChat and Alipay handlers post in PayEvent.
 */
package zennobex.com.lmsc.wxapi.pay;

import android.content.Context;

import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.PayModel;

public interface PayUtil {

    int PAY_TYPE_WECHAT = 0;
    int PAY_TYPE_ALIPAY = 1;

    int PAY_RESULT_OK = 0;
    int PAY_RESULT_ERROR = -1;
    int PAY_RESULT_CANCEL = -2;
    String PAY_RESULT_CODE = "PAY_RESULT_CODE";
    String PAY_RESULT_MESSAGE = "PAY_RESULT_MESSAGE";
    String PAY_RESULT_REQUEST_ACTION = "PAY_RESULT_REQUEST_ACTION";

    void pay(Context context, PayModel order);
}
