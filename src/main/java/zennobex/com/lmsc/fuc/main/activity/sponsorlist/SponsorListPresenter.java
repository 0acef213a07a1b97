/*
 * Fetches one page of the sponsor list through the knowledge service and passes each result back
 * to the view unchanged. The request mode is kept so the activity can tell a first load from a
 * load-more.
 */
package zennobex.com.lmsc.fuc.main.activity.sponsorlist;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class SponsorListPresenter extends BaseChildPresenter<BaseView> {

    public SponsorListPresenter(BaseView baseView) {
        super(baseView);
    }

    public void getData(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode,
                        int page, String id) {
        // The service call is built here and run by requestData with the given progress style.
        requestData(progressStyle, mDataManager.mKnowledgeService.supportList(id, page), requestMode);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel mModel, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(mModel, mode);
    }

}
