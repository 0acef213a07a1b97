/*
 * Fetches the commission records for the live-stream tab and hands each successful response back
 * to the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.live;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class LivePartnerPercentagePresenter extends BaseChildPresenter<BaseView> {
    public LivePartnerPercentagePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    /**
     * Builds request parameters from type and rangeType and gets the percentage call from the
     * common service with them. It passes that call to requestData with the caller's progress
     * style and mode. A success returns through onChildRequestSuccess to the view's
     * requestSuccess.
     */
    void loadData(BasePresenter.ProgressStyle progressStyle, String type, String rangeType, BasePresenter.RequestMode requestMode) {
        requestData(progressStyle, mDataManager.mCommonService.getPercentageUrl(new RequestParamsManager()
                .getPercentageInfo(type, rangeType)), requestMode);
    }
}
