/*
 * Requests percentage data for the knowledge fragment and passes each successful result back to
 * the view it was built with.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.fragment.knowledge;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class KnowledgePercentagePresenter extends BaseChildPresenter<BaseView> {

    public KnowledgePercentagePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model, requestMode);
    }

    void loadData(BasePresenter.ProgressStyle progressStyle, String type, String level_type, BasePresenter.RequestMode requestMode) {
        // type and level_type are turned into request parameters, and the service call is built
        // from them. requestData runs it with the given progress style and mode, and success then
        // arrives in onChildRequestSuccess.
        requestData(progressStyle, mDataManager.mCommonService.getPercentageUrl(new RequestParamsManager().getPercentageInfo(type, level_type)), requestMode);
    }
}
