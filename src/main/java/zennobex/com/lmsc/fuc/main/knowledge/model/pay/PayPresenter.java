/*
 * Turns PayActivity's order and payment requests into calls on the knowledge service and passes
 * every successful response back to the view unchanged. Three methods fetch order details for
 * content, support and VIP orders. Three more pick a payment endpoint by payment type for the same
 * order kinds. Every request uses ProgressStyle.NONE and RequestMode.FIRST and leaves all response
 * handling to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class PayPresenter extends BaseChildPresenter {

    public PayPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * Forwards the model without filtering, so the view must recognise each response class itself.
     */
    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode mode) {
        mBaseView.requestSuccess(baseModel, mode);
    }

    /**
     * topic is "audio", "album" or "live" as PayActivity sets it, and object_id is the matching
     * id.
     */
    public void loadData(String topic, String object_id) {
        requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.placeOrder(topic, object_id), RequestMode.FIRST);
    }

    public void supportOrder(String activity_id) {
        requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.supportOrder(activity_id), RequestMode.FIRST);
    }

    public void vipOrder(String object_id) {
        requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.vipOrder(object_id), RequestMode.FIRST);
    }

    /**
     * Must match the values PayActivity stores in mpayment_type; the same string is also sent to
     * the server as the payment_type argument.
     */
    private static final String ALIPAY = "alipay";
    private static final String WECHAT = "wechat";
    private static final String BALANCE = "balance";
    private static final String POINT = "point";

    /**
     * "balance" and "point" share one endpoint and differ only in the payment_type passed along; a
     * value matching no case sends nothing.
     */
    public void pay(String payment_type, String topic, String topic_id) {
        switch (payment_type) {
            case ALIPAY:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.aliPay(payment_type, topic, topic_id), RequestMode.FIRST);
                break;
            case WECHAT:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.wechatPay(payment_type, topic, topic_id), RequestMode.FIRST);
                break;
            case BALANCE:
            case POINT:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.balancePay(payment_type, topic, topic_id), RequestMode.FIRST);
                break;
        }
    }

    /**
     * Only "alipay", "wechat" and "balance" have a case here; any other value, "point" included,
     * sends no request.
     */
    public void supportPay(String payment_type, String activity_id, String amount, String remark) {
        switch (payment_type) {
            case ALIPAY:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.aliSupportPay(payment_type, activity_id, amount, remark), RequestMode.FIRST);
                break;
            case WECHAT:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.wechatSupportPay(payment_type, activity_id, amount, remark), RequestMode.FIRST);
                break;
            case BALANCE:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.balanceSupportPay(payment_type, activity_id, amount, remark), RequestMode.FIRST);
                break;
        }
    }

    /**
     * Same mapping as supportPay, keyed by the VIP id instead of an activity and amount.
     */
    public void vipPay(String payment_type, String object_id) {
        switch (payment_type) {
            case ALIPAY:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.aliVipPay(payment_type, object_id), RequestMode.FIRST);
                break;
            case WECHAT:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.wechatVipPay(payment_type, object_id), RequestMode.FIRST);
                break;
            case BALANCE:
                requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.balanceVipPay(payment_type, object_id), RequestMode.FIRST);
                break;
        }
    }
}
