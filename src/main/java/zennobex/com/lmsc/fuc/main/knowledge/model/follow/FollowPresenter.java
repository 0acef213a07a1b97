/*
 * Sends the followed-list and collection requests through the knowledge service and routes every
 * response back to the view's requestSuccess with the mode it was sent with.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.follow;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * @描述  关注的P层
 */
public class FollowPresenter extends BaseChildPresenter {


    public FollowPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel result, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(result, requestMode);
    }

    public void loadData(BasePresenter.ProgressStyle mode,
                         BasePresenter.RequestMode requestMode,
                         int page) {
        // page goes straight to collectionList, and requestMode travels with the request so the
        // view can tell a first load from a load-more.
        requestData(mode, mDataManager.mKnowledgeService.collectionList(page), requestMode);
    }

    public void collection(String id) {
        // Runs with no progress view and RequestMode.FIRST, so its response reaches the view's
        // requestSuccess as if it were a first load; "1" and null are passed as fixed values.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.collection(
                id,
                "1",
                null), BasePresenter.RequestMode.FIRST);
    }
}
