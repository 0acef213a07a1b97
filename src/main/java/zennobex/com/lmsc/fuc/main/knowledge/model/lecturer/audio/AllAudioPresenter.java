/*
 * Forwards live-preview requests for a seller to the knowledge service and hands each reply back
 * to the view unchanged. loadData passes the caller's progress style and request mode through to
 * requestData, so the view can tell a first load from a load-more.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AllAudioPresenter extends BaseChildPresenter {

    public AllAudioPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model, requestMode);
    }


    public void loadData(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode, String seller_uid, int page) {
        requestData(progressStyle, mDataManager.mKnowledgeService.alllive(seller_uid, page),
                requestMode);
    }
}
