/*
 * Loads the current user's profile for DistributionActivity. getUserInfo starts the request
 * through the inherited requestData in FIRST mode with the VIEW progress style. When it succeeds,
 * onChildRequestSuccess forwards only MineModel results to the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * 分销中心
 */

public class DistributionPresenter extends BaseChildPresenter<BaseView> {
    DistributionPresenter(final BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(final BaseModel model, final BasePresenter.RequestMode reqeustMode) {
        // Any other model type is dropped here, so the view only ever receives a MineModel.
        if (model instanceof MineModel) {
            mBaseView.requestSuccess(model, reqeustMode);
        }
    }


    /**
     * 用户信息
     *
     * @param user_id
     * @param sign
     */
    void getUserInfo(String user_id, String sign) {
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mCommonService.userInfo(user_id, sign), BasePresenter.RequestMode.FIRST);
    }
}
