/*
 * Fetches one page of the album list for an id through the knowledge service. Each successful
 * response is handed straight back to the view together with its request mode, so the view can
 * tell a first load from a load more.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.kno;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class KnoKnoPresenter extends BaseChildPresenter {

    public KnoKnoPresenter(BaseView baseView){
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel,requestMode);
    }

    public void loadData(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode, String id,
                         int page) {
        requestData(progressStyle, mDataManager.mKnowledgeService.albumList(id, page), requestMode);
    }
}
