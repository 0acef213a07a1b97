/*
 * Issues the sign-in request and the sign-in history request for the sign-in screen, and forwards
 * each successful response to the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.signin;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class SignInPresenter extends BaseChildPresenter {
    public SignInPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }


    /**
     * 签到
     */
    void sign() {
        // Both requests run without a progress indicator and in FIRST mode. Both results reach the
        // same requestSuccess, so the mode does not say which request answered.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.sign(1), RequestMode.FIRST);
    }

    /**
     * 签到记录
     */
    void getSignList() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.getSignList(1), RequestMode.FIRST);
    }

}
