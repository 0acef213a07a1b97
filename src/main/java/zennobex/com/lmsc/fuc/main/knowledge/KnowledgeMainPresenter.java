/*
 * Fetches the category list for KnowledgeMainFragment and hands each successful result back to it
 * unchanged.
 */
package zennobex.com.lmsc.fuc.main.knowledge;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;


public class KnowledgeMainPresenter extends BaseChildPresenter {

    public KnowledgeMainPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        // Forwards the model and mode as they are, so the fragment does the casting and list
        // building.
        mBaseView.requestSuccess(model, mode);
    }


    public void loadData() {

        // Asks for albumClass() with no progress indicator and marks it as the FIRST request.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.albumClass(), BasePresenter.RequestMode.FIRST);
    }
}
