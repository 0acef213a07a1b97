/*
 * Loads one page of the user's activities of a given type and forwards each successful reply to
 * the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.myactivity;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MyActivityPresenter extends BaseChildPresenter<BaseView> {
    public MyActivityPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    /**
     * The caller chooses both the progress style and the request mode, and the mode comes back
     * with the reply. type and page go to myActivityData in that order.
     */
    public void getData(ProgressStyle progressStyle, RequestMode requestMode, int page, String type) {
        Observable<MyActivityModel> visitHomePage = mDataManager.mKnowledgeService.myActivityData(type, page);
        requestData(progressStyle, visitHomePage, requestMode);
    }
}
