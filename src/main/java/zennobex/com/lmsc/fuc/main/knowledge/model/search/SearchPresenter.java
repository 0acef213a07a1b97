/*
 * Presenter for the search screens: each public method builds a knowledge-service call and passes
 * it to requestData from BaseChildPresenter. Successful results come back through
 * onChildRequestSuccess and go on to the attached view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class SearchPresenter extends BaseChildPresenter {
    public SearchPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Forwards every successful result unchanged, along with the mode it was requested in.
        mBaseView.requestSuccess(model, requestMode);
    }


    /**
     * The second argument is always the fixed string knowledge; the caller chooses progress style,
     * mode, type and the rows value.
     */
    public void loadData(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode, String name, String type, int rows) {
        requestData(progressStyle,
                mDataManager.mKnowledgeService.search(name, "knowledge", type, rows),
                requestMode);
    }

    public void searchAudio(String name, String type) {
        // Fixes rows to 1, with no progress indicator and the FIRST request mode.
        requestData(BasePresenter.ProgressStyle.NONE,
                mDataManager.mKnowledgeService.search(name, "knowledge", type, 1),
                BasePresenter.RequestMode.FIRST);
    }

    public void dialog(String stringExtra, String audioRoomId) {
        // Passes audioRoomId first and stringExtra second, the reverse of this method's parameter
        // order.
        requestData(BasePresenter.ProgressStyle.NONE,
                mDataManager.mKnowledgeService.dialog(audioRoomId, stringExtra),
                BasePresenter.RequestMode.FIRST);
    }
}
