/*
 * Issues the city-partner distribution request and forwards every successful model to the view
 * without checking its type. requestCityDistribution hands step and is_profit to
 * getCityDistributionUrl and lets the caller choose the progress style and request mode.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * 城市合伙人
 */

public class CityDistributionPresenter extends BaseChildPresenter {

    CityDistributionPresenter(final BaseView view){
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Each success reaches CityDistributionFragment.requestSuccess unchanged.
        mBaseView.requestSuccess(model, requestMode);
    }

    /**
     * 获取分销信息
     * @param style
     * @param requestMode
     * @param step
     * @param is_profit
     */
    void requestCityDistribution(BasePresenter.ProgressStyle style, BasePresenter.RequestMode requestMode, int step, int is_profit) {
        // The fragment calls this with step 0, is_profit 1, VIEW and FIRST.
        requestData(style, mDataManager.mCommonService.getCityDistributionUrl(step, is_profit), requestMode);
    }
}
