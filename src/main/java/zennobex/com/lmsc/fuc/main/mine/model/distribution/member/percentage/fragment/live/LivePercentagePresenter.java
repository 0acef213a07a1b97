/*
 * Loads commission data for the live-commission fragment and sends each successful response back
 * to the view that created it.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.live;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class LivePercentagePresenter extends BaseChildPresenter<BaseView> {

    public LivePercentagePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        // The model is passed on unchanged with its request mode, so the view decides how to show
        // FIRST and REFRESH results.
        mBaseView.requestSuccess(data, mode);
    }

    void loadData(BasePresenter.ProgressStyle style,String invite_type,String status, BasePresenter.RequestMode mode){
        // The two filters are first packed into request parameters, then turned into the
        // commission request, and the base presenter runs it with the given progress style and
        // mode.
        requestData(style, mDataManager.mCommonService.getPercentageUrl(new RequestParamsManager().getPercentageInfo(invite_type,status)), mode);
    }

}
