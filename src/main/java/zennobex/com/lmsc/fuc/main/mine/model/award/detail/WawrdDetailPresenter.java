/*
 * Sends paged requests through the data manager's common service and passes each success back to
 * the view's requestSuccess. A FIRST request shows a view-level progress indicator; refresh and
 * load-more requests show none.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award.detail;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class WawrdDetailPresenter extends BaseChildPresenter<BaseView> {

    public WawrdDetailPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        // The model is forwarded unchanged; the view casts it to the type it expects.
        mBaseView.requestSuccess(model , mode);
    }
    /**
     * Uses the same progress rule as withdraw, but calls the headhunter endpoint with a page
     * number only and no id.
     */
    public void headhunter(int page, BasePresenter.RequestMode mode){
        requestData(mode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE, mDataManager.mCommonService.headhunter(page), mode);
    }

    public void withdraw(int page, String id, BasePresenter.RequestMode mode) {
        Observable<WawrdDetailModel> observable = mDataManager.mCommonService.withdraw(page,id);
        requestData(mode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE,observable,mode);
    }
}
