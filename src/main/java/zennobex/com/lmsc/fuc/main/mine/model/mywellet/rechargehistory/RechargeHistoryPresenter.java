/*
 * Requests pages of charge records from the user service and hands each successful result,
 * unchanged and with its request mode, to the attached view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class RechargeHistoryPresenter extends BaseChildPresenter<BaseView> {
    public RechargeHistoryPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode mode) {
        mBaseView.requestSuccess(baseModel, mode);
    }

    public void history(BasePresenter.RequestMode requestMode, int page, int perPage) {
        BasePresenter.ProgressStyle style;
        // Only the first load uses the view-level progress style; refresh and load-more pass NONE.
        if (requestMode == BasePresenter.RequestMode.FIRST) {
            style = BasePresenter.ProgressStyle.VIEW;
        } else {
            style = ProgressStyle.NONE;
        }
        requestData(style, mDataManager.mUserService.chargeRecord(page, perPage), requestMode);
    }
}
