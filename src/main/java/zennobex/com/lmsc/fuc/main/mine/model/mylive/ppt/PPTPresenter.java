/*
 * Sends the courseware list and delete requests through the user service, always passing 0 as the
 * first argument, and hands every successful response straight to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class PPTPresenter extends BaseChildPresenter<BaseView> {
    public PPTPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel,requestMode);
    }
    public void getResource(BasePresenter.RequestMode requestMode,int page,int perpage){

        // Only the first load shows a progress view; refresh and load-more run without one.
        BasePresenter.ProgressStyle progressStyle=  BasePresenter.ProgressStyle.NONE;
        if(requestMode==BasePresenter.RequestMode.FIRST){
            progressStyle= BasePresenter.ProgressStyle.VIEW;
        }
        requestData(progressStyle,mDataManager.mUserService.getResource(0,page,perpage),requestMode);

    }
    public void delResource(String resourceId){

        // A delete shows a progress dialog and its response comes back through requestSuccess,
        // marked FIRST like an initial load.
        requestData(BasePresenter.ProgressStyle.PROGRESS,mDataManager.mUserService.delResource(0,resourceId),BasePresenter.RequestMode.FIRST);

    }
}
