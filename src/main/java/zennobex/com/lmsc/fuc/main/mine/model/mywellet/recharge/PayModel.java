/*
 * Holds one payment for either channel. Only payType and orderInfo have setters, so an Alipay
 * payment is built by hand from an order string, while the WeChat fields are filled only by
 * parsing a reply such as ChargeModel's data.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import com.google.gson.annotations.SerializedName;

/**
 * One payment to hand to PayUtil: payType 0 is WeChat (the WeChat fields), 1 is Alipay (orderInfo).
 */
public class PayModel {

    /**
     * Defaults to 0, so a model whose type is never set reads as WeChat.
     */
    private int payType;
    private String orderInfo;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX and Gson maps the JSON key package
     * onto it. If the annotation is changed, the field stays null.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Held as a long, while the other WeChat fields are strings, so callers convert it where a
     * string is needed.
     */
    private long timestamp;
    private String sign;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
