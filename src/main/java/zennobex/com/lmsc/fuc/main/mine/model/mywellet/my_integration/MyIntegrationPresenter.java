/*
 * Requests the point rule text and pages of point history through the user service. Each result is
 * passed back to the bound view's requestSuccess unchanged. rule always runs as a FIRST request
 * with no progress display. getIntegration shows a view-level progress only on first loads.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * 我的钱包中我的积分Activity下的Fragment的Presenter
 */

public class MyIntegrationPresenter extends BaseChildPresenter<BaseView> {

    public MyIntegrationPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode requestModel) {
        mBaseView.requestSuccess(data, requestModel);
    }

    /**
     * 获取积分的规则
     */
    public void rule(String key) {
        requestData(ProgressStyle.NONE, mDataManager.mUserService.rule(key), RequestMode.FIRST);
    }

    /**
     * 获取我的积分
     */
    public void getIntegration(String type, RequestMode requestMode, int page, int perPage) {
        // Only the first load shows the progress view, while refresh and load-more run silently.
        // For example, RequestMode.LOADMORE maps to ProgressStyle.NONE.
        ProgressStyle style = requestMode == RequestMode.FIRST ? ProgressStyle.VIEW : ProgressStyle.NONE;
        requestData(style, mDataManager.mUserService.userPoint(type, page, perPage), requestMode);
    }
}
