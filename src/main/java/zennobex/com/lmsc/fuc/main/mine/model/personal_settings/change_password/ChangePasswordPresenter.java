/*
 * Sends the password-change request and hands results back to the view: commitChangePassword
 * builds the parameters and requests them through the common service, and onChildRequestSuccess
 * forwards the response to the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.change_password;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class ChangePasswordPresenter extends BaseChildPresenter<BaseView> {
    public ChangePasswordPresenter(BaseView baseView){
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        // Passes model and mode on unchanged, so the activity finishes on any success the base
        // reports.
        mBaseView.requestSuccess(baseModel,mode);
    }
    void commitChangePassword(String flag,String old,String newPassword,String newAgain){
        RequestParamsManager mRequestParamsManager=new RequestParamsManager();
        // Requests with the PROGRESS style and FIRST mode; the four strings reach the parameter
        // builder in the order received.
        requestData(BasePresenter.ProgressStyle.PROGRESS,
                mDataManager.mCommonService.getCommitHeaderInfoUrl(
                        mRequestParamsManager.getChangePasswordInfo(flag,old,newPassword,newAgain)),
                BasePresenter.RequestMode.FIRST);
    }
}
