/*
 * Fetches the resource list for the fragment and hands every successful reply straight back to the
 * view's requestSuccess, with the request mode unchanged.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.selectppt;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class SelectPPTPresenter extends BaseChildPresenter<BaseView> {


    public SelectPPTPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    /**
     * 获取资源列表
     */
    public void getResource(BasePresenter.RequestMode requestMode, int page, int pageSize) {
        // The first load shows a view-style progress indicator, while refresh and load-more show
        // none. The leading 0 is always passed to the service along with page and pageSize.
        requestData(requestMode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.getResource(0, page, pageSize), requestMode);
    }

}
