/*
 * Carries a payment outcome on the app bus as a numeric result code plus a display message.
 */
package zennobex.com.lmsc.wxapi.pay;

/**
 * 支付事件（微信、支付宝）
 */
public class PayEvent {

    public int resultCode;
    public String resultMessage;

    public PayEvent(int resultCode, String msg) {
        this.resultCode = resultCode;
        this.resultMessage = msg;
    }
}
