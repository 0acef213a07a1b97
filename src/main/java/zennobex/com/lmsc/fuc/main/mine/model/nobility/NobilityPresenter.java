/*
 * Issues the VIP list and VIP purchase requests and routes their results. A NobilityModel goes to
 * NobilityView.onNobilityListSuccess, and any other model goes to requestSuccess. The view passed
 * in must implement NobilityView, or the cast fails when the list arrives.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class NobilityPresenter extends BaseChildPresenter<BaseView> {

    public NobilityPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        if (model instanceof NobilityModel) {
            ((NobilityView) mBaseView).onNobilityListSuccess(((NobilityModel) model));
        } else {
            mBaseView.requestSuccess(model, requestMode);
        }
    }


    void requestVipList() {
        // Loads the list with the in-view progress style.
        requestData(BasePresenter.ProgressStyle.VIEW,
                mDataManager.mCommonService.getVipInfoUrl()
                , BasePresenter.RequestMode.FIRST);
    }

    void requestVipGood(String id) {
        // Uses the PROGRESS style rather than VIEW; the order result reaches requestSuccess with
        // mode FIRST.
        requestData(BasePresenter.ProgressStyle.PROGRESS,
                mDataManager.mCommonService.getVipGood(id)
                , BasePresenter.RequestMode.FIRST);

    }


}
