/*
 * Sends the two withdrawal requests, the index for a bank account id and the withdrawal itself,
 * and passes each successful response straight to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class WithdrawPresenter extends BaseChildPresenter<BaseView> {
    public WithdrawPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode mode) {
        mBaseView.requestSuccess(baseModel, mode);
    }

    public void getIndex(RequestMode mode, int id) {
        ProgressStyle style;
        if (mode == RequestMode.FIRST) style = ProgressStyle.VIEW;
        else style = ProgressStyle.NONE;
        requestData(style, mDataManager.mUserService.withdrawIndex(id), mode);
    }

    public void withdraw(String value,int id) {
        // The withdrawal always uses PROGRESS and mode FIRST, so the view can tell it from the
        // index only by model type; the service takes id before amount, the reverse of this
        // method's parameters.
        requestData(ProgressStyle.PROGRESS, mDataManager.mUserService.withdraw(id, value), RequestMode.FIRST);
    }
}
