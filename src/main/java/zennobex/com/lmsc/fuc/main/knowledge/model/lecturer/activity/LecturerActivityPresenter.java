/*
 * Presenter for the lecturer activity list: it builds the activity request for a seller and page
 * and forwards each success to the view unchanged.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.activity;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class LecturerActivityPresenter extends BaseChildPresenter {
    public LecturerActivityPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode mode) {
        mBaseView.requestSuccess(model,mode);
    }

    public void loadData(ProgressStyle progressStyle, RequestMode requestMode,String seller_uid, int page) {
        // The "self" argument is fixed; the caller controls the progress style, the mode, the
        // seller and the page.
        requestData(progressStyle, mDataManager.mKnowledgeService.myActivityData("self", page,seller_uid), requestMode);
    }

}
