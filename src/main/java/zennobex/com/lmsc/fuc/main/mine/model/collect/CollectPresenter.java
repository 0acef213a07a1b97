/*
 * Asks the user service for the current user's collection and passes every success back to the
 * view unchanged. A FIRST request shows view-level progress; every other mode shows none.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class CollectPresenter extends BaseChildPresenter<BaseView> {


    public CollectPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model , mode);
    }


    /**
     * The arguments reach the service in a different order from this signature: order, start_time,
     * end_time, page, per_page. In this method, mode sits between end_time and page.
     */
    public void getData(int order, int start_time, int end_time, BasePresenter.RequestMode mode, int page, int per_page) {
        Observable<CollectModel> observable = mDataManager.mUserService.collection(order, start_time, end_time, page, per_page);
        requestData(mode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE , observable , mode);
    }
}
