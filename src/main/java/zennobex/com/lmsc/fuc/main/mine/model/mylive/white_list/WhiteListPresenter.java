/*
 * Sends white-list page requests and whiteSave calls through mUserService and returns every
 * successful result unchanged to the view's requestSuccess. Because both request kinds come back
 * the same way, the view has to tell the results apart by model type.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class WhiteListPresenter extends BaseChildPresenter<BaseView> {
    public WhiteListPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(data, requestMode);
    }

    /**
     * 白名单列表
     */
    public void whiteList(String roomId, String type, BasePresenter.RequestMode requestMode, int page, int perPage) {
        // Only FIRST-mode requests show the full-view progress; refresh and load-more requests
        // show none. Note that the service takes the type before the room id, which is the reverse
        // of this method's parameter order.
        requestData(requestMode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE,
                mDataManager.mUserService.whiteList(type, roomId, page, perPage),
                requestMode);
    }

    public void whiteSave(String roomId, String type, String userId) {
        // Always shows the dialog-style progress and reports in FIRST mode; the fragment handles
        // this result by its model type, not by its mode.
        requestData(BasePresenter.ProgressStyle.PROGRESS,
                mDataManager.mUserService.whiteSave(type, roomId, userId),
                BasePresenter.RequestMode.FIRST);
    }
}
