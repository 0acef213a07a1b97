package zennobex.com.lmsc.fuc.main.mine.model.award.detail;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * Requests reward data and hands every result to the view without changing it.
 */
public class WawrdDetailPresenter extends BaseChildPresenter<BaseView> {

    public WawrdDetailPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model , mode);
    }
    public void headhunter(int page){
        // Headhunter page request with full-view progress, always reported as FIRST.
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mCommonService.headhunter(page), BasePresenter.RequestMode.FIRST);
    }

    public void withdraw(int page, String id) {
        Observable<WawrdDetailModel> observable = mDataManager.mCommonService.withdraw(page,id);
        // Each withdraw page is reported as FIRST with full-view progress, so the view handles it
        // in its non-load-more branch.
        requestData(BasePresenter.ProgressStyle.VIEW,observable,BasePresenter.RequestMode.FIRST);
    }
}
