/*
 * Turns withdrawal-history requests into user-service calls and passes every result straight to
 * the view's requestSuccess, along with its request mode.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class WithdrawHistoryPresenter extends BaseChildPresenter<BaseView> {


    public WithdrawHistoryPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model,mode);
    }

    public void history(BasePresenter.RequestMode mode,
                        int page,
                        int per_page,
                        String start,
                        String end){
        // Only the first load uses the in-view progress style; refresh and load-more use none.
        // Note the argument order: the service takes start, end, page, per_page.
        requestData(mode == BasePresenter.RequestMode.FIRST? BasePresenter.ProgressStyle.VIEW: BasePresenter.ProgressStyle.NONE,
                mDataManager.mUserService.withdrawHistory(start,end,page,per_page),mode);
    }
}
