/*
 * Sends recharge-related requests for the view it is built with and passes every successful
 * response straight to that view's requestSuccess. It starts the charge request, fetches the
 * recharge rate, and runs payment through its own PayUtilImpl.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import android.content.Context;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.wxapi.pay.PayUtilImpl;

/**
 * 类的描述：充值页面
 */
public class RechargePresenter extends BaseChildPresenter<BaseView> {

    private final PayUtilImpl mPayUtil;

    public RechargePresenter(BaseView view) {
        super(view);
        mPayUtil = new PayUtilImpl();
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(baseModel, mode);
    }

    /**
     * 充值
     */
    public void charge(int type, String number) {
        // Type 0 goes to chargeWithWeXin and any other type to chargeWithAlipay; both show a
        // progress indicator and use FIRST mode.
        requestData(BasePresenter.ProgressStyle.PROGRESS, //开启加载动画
                (type == 0 ?
                        mDataManager.mUserService.chargeWithWeXin(type, number)
                        : mDataManager.mUserService.chargeWithAlipay(type, number)),
                BasePresenter.RequestMode.FIRST);
    }

    /**
     * 执行支付操作
     *
     * @param context  上下文
     * @param payModel 支付model
     */
    public void pay(Context context, PayModel payModel) {
        // Delegates to the single PayUtilImpl made in the constructor; nothing is sent back
        // through requestSuccess from here.
        mPayUtil.pay(context, payModel);
    }

    /**
     * 获取充值比例
     */
    public void recharge() {
        requestData(BasePresenter.ProgressStyle.PROGRESS, //开启加载动画
                mDataManager.mUserService.recharge(),
                BasePresenter.RequestMode.FIRST);
    }
}
