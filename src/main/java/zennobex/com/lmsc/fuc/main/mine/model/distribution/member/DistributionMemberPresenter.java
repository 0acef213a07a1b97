/*
 * Loads the member list for the member screen. Both request methods use the same service URL,
 * built from type and page. The first shows a view-level progress indicator in FIRST mode, the
 * refresh shows none in REFRESH mode, and each success goes unchanged to the view's
 * requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class DistributionMemberPresenter extends BaseChildPresenter<BaseView> {
    public DistributionMemberPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(baseModel, mode);
    }

    void requestCityInfo(String type,int page) {
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mCommonService.requestCityInfoUrl(type,page), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Used on pull to refresh, where the swipe spinner already shows progress.
     */
    void requestCityInfoRefresh(String type,int page) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mCommonService.requestCityInfoUrl(type,page), BasePresenter.RequestMode.REFRESH);
    }
}
