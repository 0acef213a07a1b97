/*
 * Callbacks through which the presenter gives the payment screen an Alipay order reply or a WeChat
 * charge reply, apart from ordinary requestSuccess replies.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility.result;

import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.ChargeModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * Describe：开通贵族支付
 */

public interface NobilityResultView extends BaseView<BaseModel> {
    void alipaySuccess(NobilityAlipayModel model, BasePresenter.RequestMode mode);
    void weichatPaySuccess(ChargeModel model, BasePresenter.RequestMode mode);
}
