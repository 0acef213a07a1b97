/*
 * Fetches the user's live info for MyLiveFragment and passes each successful result straight back
 * to the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MyLivePresenter extends BaseChildPresenter<BaseView> {

    public MyLivePresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel object, BasePresenter.RequestMode requestMode) {
        // There is no filtering or conversion here; the view decides by type what to do with the
        // result.
        mBaseView.requestSuccess(object, requestMode);
    }

    // 我的直播
    public void liveInfo() {
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mUserService.live(), BasePresenter.RequestMode.FIRST);
    }
}
