/*
 * Runs an Alipay order on a background thread and reports the outcome on the app bus. startPay
 * launches a thread that calls the SDK's blocking payV2. The result map then goes to a Handler
 * bound to the thread that constructed this client, which turns resultStatus into a PayEvent. The
 * client must therefore be constructed on a thread with a Looper, normally the main thread.
 */
package zennobex.com.lmsc.wxapi.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.wxapi.pay.PayEvent;

/**
 * 支付宝支付
 */
public class AliPayClient {

    /**
     * Message tag that lets the handler recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    private Activity activity = null;

    public AliPayClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * 开始支付
     */
    public void startPay(final String orderInfo) {
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the payment flow ends, which is why it runs off the
                    // caller's thread; true asks the SDK to show its loading indicator.
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    alipayHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } catch (Exception e) {
            //其他异常
            e.printStackTrace();
        }
    }

    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    int resultCode;
                    String resultMessage;
                    // Only 9000 counts as success. 8000 and 6004 give -1 with a pending message,
                    // and 6001 gives -2 as a cancel. Any other status, including a missing one,
                    // gives -1 as a failure.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        resultCode = 0;
                        resultMessage = "支付成功";
                    } else if (TextUtils.equals(resultInfo, "8000") || TextUtils.equals(resultInfo, "6004")) {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        resultMessage = "支付结果确认中";
                        resultCode = -1;
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        resultCode = -2;
                        resultMessage = "支付取消";
                    } else {
                        // 其他值判断为支付失败
                        resultCode = -1;
                        resultMessage = "支付失败";
                    }

                    AppBus.getAppBus().post(new PayEvent(resultCode, resultMessage));
                    break;
                }
            }
        }
    };
}
