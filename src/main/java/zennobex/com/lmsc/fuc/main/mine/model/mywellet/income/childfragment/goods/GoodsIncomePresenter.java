/*
 * Sends goods income requests and hands each success straight back to the view with its request
 * mode, so the fragment can tell first load, refresh and load-more apart.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.goods;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class GoodsIncomePresenter extends BaseChildPresenter<BaseView>{

    public GoodsIncomePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel,requestMode);
    }

    public void income(int type,BasePresenter.RequestMode requestMode,int page,int perPage,String startDate,String endDate){
        BasePresenter.ProgressStyle progressStyle;
        // Only the first load shows view-style progress; refresh and load-more run without it.
        if (requestMode==BasePresenter.RequestMode.FIRST){
            progressStyle =  BasePresenter.ProgressStyle.VIEW;
        }else {
            progressStyle =  BasePresenter.ProgressStyle.NONE;
        }
        // The service takes the dates before the page arguments, unlike this method's order.
        requestData(progressStyle,mDataManager.mUserService.income(type, startDate, endDate, page, perPage),requestMode);
    }
}
