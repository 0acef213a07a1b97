/*
 * Sends the user-grade, upgrade and platform-info requests for the level screen, each with a
 * view-style progress indicator and FIRST mode, and passes every successful response unchanged to
 * the view's requestSuccess. All three requests share one mode, so the view must tell the
 * responses apart by model type.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylevel;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MyLevelPresenter extends BaseChildPresenter<BaseView> {

    public MyLevelPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model,requestMode);
    }

    public void grade() {
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mUserService.userGrade(), BasePresenter.RequestMode.FIRST);
    }

    public void userUpgrade() {
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mUserService.userUpgrade(""), BasePresenter.RequestMode.FIRST);
    }

    void requestPlatInfo(String type) {
        requestData(BasePresenter.ProgressStyle.VIEW,true,false, mDataManager.mCommonService.getAboutUsUrl(type), BasePresenter.RequestMode.FIRST);
    }
}
