/*
 * Issues KNO income requests through the user service and forwards each successful result, with
 * its request mode, to the attached view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.kno;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class KnoIncomePresenter extends BaseChildPresenter<BaseView> {
    public KnoIncomePresenter(BaseView baseView){
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel result, BasePresenter.RequestMode requestMode) {
        // Hands the result straight to the view, which reaches KnoIncomeFragment.setNewData.
        mBaseView.requestSuccess(result ,requestMode);
    }

    /**
     * articleId carries the income-type constant, for example IncomeFragment.INCOME_KNO.
     */
    public void income(int articleId , BasePresenter.RequestMode requestMode , int page , int perPage, String startDate, String endDate){
        BasePresenter.ProgressStyle progressStyle = BasePresenter.ProgressStyle.NONE;
        // Only the first load shows a progress view. Refresh and load-more requests run without
        // one.
        if (requestMode== BasePresenter.RequestMode.FIRST){
            progressStyle = BasePresenter.ProgressStyle.VIEW;
        }
        // The service takes the dates before the paging values, so the argument order differs from
        // this method's own.
        requestData(progressStyle, mDataManager.mUserService.income(articleId, startDate, endDate, page, perPage), requestMode);
    }
}
