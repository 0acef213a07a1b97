/*
 * Requests live income pages from the user service and passes each successful result, with its
 * mode, back to the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.live;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class LiveIncomePresenter extends BaseChildPresenter<BaseView> {
    public LiveIncomePresenter(BaseView baseView){
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel result, BasePresenter.RequestMode requestMode) {
        // Reaches LiveIncomeFragment.requestSuccess.
        mBaseView.requestSuccess(result ,requestMode);
    }

    public void income(int articleId , BasePresenter.RequestMode requestMode , int page , int perPage){
        // Every mode runs without a progress view. Both date arguments are empty strings, so no
        // range is applied.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.income(articleId, "", "", page, perPage), requestMode);
    }
}
