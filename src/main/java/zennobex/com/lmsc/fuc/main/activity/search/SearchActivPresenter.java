/*
 * Sends activity keyword searches to the common service and forwards only SearchActivModel
 * responses to the view. Successful responses of any other model type are ignored.
 */
package zennobex.com.lmsc.fuc.main.activity.search;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class SearchActivPresenter extends BaseChildPresenter<BaseView> {


    public SearchActivPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        if (baseModel instanceof SearchActivModel) {
            mBaseView.requestSuccess(baseModel, requestMode);
        }
    }

    /**
     * 获取搜索
     */
    void requestSearchActivInfo(String name) {
        // Always a first-mode request with a progress indicator, so each search stands on its own.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.getSearchActivUrl(name), BasePresenter.RequestMode.FIRST);
    }

}
