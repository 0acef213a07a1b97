/*
 * Fetches gold withdrawal history for the fragment. getHistory builds the goldWithdrawHistory call
 * for the page and page size and passes it to requestData with the mode. Each successful result
 * goes back unchanged to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.gold_withdraw_history;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class GoldWithdrawHistoryPresenter extends BaseChildPresenter<BaseView> {
    public GoldWithdrawHistoryPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel o, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(o, mode);
    }


    public void getHistory(BasePresenter.RequestMode mode, int page, int perpage) {
        // Only FIRST uses the VIEW progress style. Refresh and load-more use NONE.
        requestData(mode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.goldWithdrawHistory(page, perpage), mode);
    }
}
