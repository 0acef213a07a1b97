/*
 * Requests knowledge percentage data for the fragment passed in and forwards every successful
 * result unchanged to that fragment's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.knowledge;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class KnowledgePartnerPercentagePresenter extends BaseChildPresenter<BaseView> {
    public KnowledgePartnerPercentagePresenter(BaseView BaseView) {
        super(BaseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    void loadData(BasePresenter.ProgressStyle progressStyle, String type, String scene, BasePresenter.RequestMode requestMode) {
        // The type and scene strings are turned into the percentage request's parameters; with
        // scene "0" from the fragment, this differs from the goods request only in scene.
        requestData(progressStyle, mDataManager.mCommonService.getPercentageUrl(new RequestParamsManager().getPercentageInfo(type, scene)), requestMode);
    }
}
