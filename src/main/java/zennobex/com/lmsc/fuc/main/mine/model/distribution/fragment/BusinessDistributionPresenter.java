/*
 * Issues the business-partner distribution request and forwards every successful model to the view
 * unfiltered. requestBusinessDistribution passes step and is_profit to getCityDistributionUrl, the
 * same call that CityDistributionPresenter makes. The two fragments differ in the step they pass:
 * 1 from BusinessDistributionFragment, 0 from CityDistributionFragment.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * 商业合伙人
 */

public class BusinessDistributionPresenter  extends BaseChildPresenter {

    BusinessDistributionPresenter(final BaseView view){
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // There is no type check, so the fragment's requestSuccess receives whatever model the
        // base class produced.
        mBaseView.requestSuccess(model, requestMode);
    }

    /**
     * 获取分销信息
     * @param style
     * @param requestMode
     * @param step
     * @param is_profit
     */
    void requestBusinessDistribution(BasePresenter.ProgressStyle style, BasePresenter.RequestMode requestMode, int step, int is_profit) {
        // The caller chooses the progress style and mode. The fragment passes VIEW and FIRST for
        // both its initial load and refresh.
        requestData(style, mDataManager.mCommonService.getCityDistributionUrl(step, is_profit), requestMode);
    }
}
