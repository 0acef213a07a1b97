/*
 * Fetches consumption records for the fragment. getConsume builds the consumeRecord call for the
 * page and size and runs it through requestData. Each successful result goes back unchanged to the
 * view's requestSuccess with the same mode.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.consume_history;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class ConsumeHistoryPresenter extends BaseChildPresenter<BaseView> {
    public ConsumeHistoryPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel o, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(o, mode);
    }

    public void getConsume(BasePresenter.RequestMode mode, int page, int pageSize) {
        // Only FIRST shows the VIEW progress style. REFRESH and LOADMORE run with NONE, so they
        // show no progress view from here.
        requestData(mode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.consumeRecord(page, pageSize), mode);
    }
}
