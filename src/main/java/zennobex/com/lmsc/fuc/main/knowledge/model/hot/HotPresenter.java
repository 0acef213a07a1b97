/*
 * Thin presenter for the hot list. loadData asks the knowledge service for the given page and
 * passes the call to requestData with the chosen progress style and mode. Each successful result
 * is handed back unchanged to the view's requestSuccess with that same mode.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.hot;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class HotPresenter extends BaseChildPresenter {
    public HotPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }


    public void loadData(ProgressStyle progressStyle, RequestMode requestMode, int page) {
        requestData(progressStyle, mDataManager.mKnowledgeService.hot(page), requestMode);
    }
}
