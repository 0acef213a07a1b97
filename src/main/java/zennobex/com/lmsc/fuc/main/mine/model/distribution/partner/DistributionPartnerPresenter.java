/*
 * Requests the partner list by area and level and hands each successful response back to the
 * activity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class DistributionPartnerPresenter extends BaseChildPresenter<BaseView> {

    public DistributionPartnerPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        // The model is passed on unchanged, so DistributionPartnerActivity.requestSuccess receives
        // it directly.
        mBaseView.requestSuccess(data, mode);
    }

    public void requestCityInfo(String area_id,int level){
        // The first load shows the view's progress indicator and uses FIRST mode.
        requestData(ProgressStyle.VIEW, mDataManager.mCommonService.requestCityInfoUrl(area_id,level),RequestMode.FIRST);
    }

    public void requestCityInfoRefresh(String area_id,int level){
        // This sends the same request as requestCityInfo but with no progress style and REFRESH
        // mode, for use while a swipe spinner is already showing.
        requestData(ProgressStyle.NONE, mDataManager.mCommonService.requestCityInfoUrl(area_id,level),RequestMode.REFRESH);
    }

}
