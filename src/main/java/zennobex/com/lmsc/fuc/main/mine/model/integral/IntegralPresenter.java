/*
 * Sends the requests for the points screen and passes each successful reply straight to the view.
 * todayIntegral and rule both use RequestMode.FIRST with no progress display, so the mode alone
 * does not tell their replies apart.
 */
package zennobex.com.lmsc.fuc.main.mine.model.integral;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class IntegralPresenter extends BaseChildPresenter {

    public IntegralPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode requestMode) {
        // There is no filter by model type here, so every successful reply reaches the view.
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    /**
     * 获取当前用户积分
     */
    void todayIntegral() {
        Observable todayIntegral = mDataManager.mUserService.todayIntegral();
        requestData(ProgressStyle.NONE, todayIntegral, RequestMode.FIRST);
    }
    /**
     * 获取积分规则
     */
    public void rule(String code) {
        Observable rule = mDataManager.mUserService.rule(code);
        requestData(ProgressStyle.NONE, rule, RequestMode.FIRST);
    }


}
